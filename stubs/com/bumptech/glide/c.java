// Stand-in for the library helper that closes a resource after a failure.
package com.bumptech.glide;

import java.io.Closeable;

public final class c {
   public static void g(Closeable closeable, Throwable failure) {
      try {
         closeable.close();
      } catch (Throwable closeFailure) {
         failure.addSuppressed(closeFailure);
      }
   }
}
