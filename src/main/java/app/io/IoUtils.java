/*
 * Static I/O helpers: a shared zero-length byte array, a close that swallows any Exception, and a
 * stream copy that counts the bytes it moves.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public abstract class IoUtils {

   public static final byte[] EMPTY = new byte[0];


   static {
      System.lineSeparator();
      LineSeparator.LF.getClass();
      LineSeparator.CRLF.getClass();
      BufferSupplier byteSupplier = new BufferSupplier(0);
      BufferSupplier charSupplier = new BufferSupplier(1);
      new BufferThreadLocal(byteSupplier, 0);
      new BufferThreadLocal(charSupplier, 1);
   }

   /**
    * A null closeable is skipped, and only Exception is caught, so an Error thrown by close still
    * propagates.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception ignored) {
         }
      }

   }

   public static int copy(InputStream input, OutputStream output) throws IOException {
      byte[] buffer = new byte[8192];
      Objects.requireNonNull(input, "inputStream");
      Objects.requireNonNull(output, "outputStream");

      long count;
      int read;
      // The loop stops only when read returns -1; a read of 0 bytes writes nothing and reads
      // again.
      for(count = 0L; -1 != (read = input.read(buffer)); count += read) {
         output.write(buffer, 0, read);
      }

      // The count is kept in a long so it cannot overflow; past Integer.MAX_VALUE, e.g. a 3 GB
      // stream, the method returns -1 though every byte was copied.
      return count > Integer.MAX_VALUE ? -1 : (int)count;
   }
}
