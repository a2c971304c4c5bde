/*
 * Gives each thread its own 8192-element buffer, a byte array when kind is 0 and a char array for
 * any other kind; ThreadLocal calls initialValue once per thread, on its first get.
 */
package app.io;

import java.util.function.Supplier;

public final class BufferThreadLocal extends ThreadLocal {
   public final int kind;
   public final Supplier supplier;

   public BufferThreadLocal(Supplier supplier, int kind) {
      this.kind = kind;
      this.supplier = supplier;
   }

   @Override
   public final Object initialValue() {
      switch (this.kind) {
         case 0:
            ((BufferSupplier)this.supplier).getClass();
            return new byte[8192];
         default:
            ((BufferSupplier)this.supplier).getClass();
            return new char[8192];
      }
   }
}
