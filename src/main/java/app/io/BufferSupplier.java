/*
 * Supplies a fresh 8192-element array on each get: a byte array when kind is 0, a char array for
 * any other kind.
 */
package app.io;

import java.util.function.Supplier;

public final class BufferSupplier implements Supplier {
   public final int kind;

   public BufferSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return new byte[8192];
         default:
            return new char[8192];
      }
   }
}
