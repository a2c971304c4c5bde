/*
 * Checks the stream helpers in app.io. It covers copy's byte count, its answer once the count
 * passes the int range, and that it leaves both streams open. It also covers closeQuietly's
 * tolerance of null and failures, buffer sizes by kind, one buffer per thread, and how
 * PayloadIOException keeps its cause.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class IoUtilsTest {

   @Test
   public void copyCountsBytesAndLeavesStreamsOpen() throws IOException {
      // The flags record any close call, and both must still be false after copy.
      boolean[] closed = new boolean[2];
      InputStream in = new ByteArrayInputStream(new byte[10_000]) {
         public void close() { closed[0] = true; }
      };
      ByteArrayOutputStream out = new ByteArrayOutputStream() {
         public void close() { closed[1] = true; }
      };
      assertEquals(10_000, IoUtils.copy(in, out));
      assertEquals(10_000, out.size());
      assertArrayEquals(new boolean[2], closed);
   }

   @Test
   public void copyPastIntegerMaxValueAnswersMinusOne() throws IOException {
      long[] total = new long[1];
      InputStream huge = new InputStream() {
         // The single-byte read and write throw, so the test fails unless copy moves data through
         // read(byte[]) and write(byte[], int, int).
         public int read() { throw new UnsupportedOperationException(); }
         public int read(byte[] buffer) {
            // Reports a full buffer each time without filling it, until more than
            // Integer.MAX_VALUE bytes have been written; then the stream ends.
            return total[0] > Integer.MAX_VALUE ? -1 : buffer.length;
         }
      };
      OutputStream counter = new OutputStream() {
         public void write(int b) { throw new UnsupportedOperationException(); }
         public void write(byte[] buffer, int offset, int length) { total[0] += length; }
      };
      // A total past the int range is answered as -1 rather than as a wrapped int.
      assertEquals(-1, IoUtils.copy(huge, counter));
      assertTrue(total[0] > Integer.MAX_VALUE);
   }

   @Test
   public void closeQuietlyTakesNullAndSwallowsFailures() {
      IoUtils.closeQuietly(null);
      boolean[] closed = new boolean[1];
      // close must still be called, and its IOException must not escape.
      IoUtils.closeQuietly((Closeable) () -> {
         closed[0] = true;
         throw new IOException("broken");
      });
      assertTrue(closed[0]);
   }

   @Test
   public void buffersAreSizedByKindAndOnePerThread() throws Exception {
      // Kind 0 supplies byte arrays and kind 1 supplies char arrays, both 8192 long.
      assertEquals(8192, ((byte[]) new BufferSupplier(0).get()).length);
      assertEquals(8192, ((char[]) new BufferSupplier(1).get()).length);
      BufferThreadLocal bytes = new BufferThreadLocal(new BufferSupplier(0), 0);
      BufferThreadLocal chars = new BufferThreadLocal(new BufferSupplier(1), 1);
      assertEquals(8192, ((char[]) chars.get()).length);
      Object mine = bytes.get();
      assertSame(mine, bytes.get());
      assertEquals(8192, ((byte[]) mine).length);
      // A task on another thread must get a different array from this thread's.
      assertNotSame(mine, CompletableFuture.supplyAsync(bytes::get).get());
   }

   @Test
   public void payloadIOExceptionKeepsCauseAndPayload() {
      IOException cause = new FileNotFoundException("missing.txt");
      PayloadIOException wrapped = new PayloadIOException(cause, "payload");
      // The message comes from the cause, here "missing.txt".
      assertEquals("missing.txt", wrapped.getMessage());
      assertSame(cause, wrapped.getCause());
      assertEquals("payload", wrapped.payload);
   }
}
