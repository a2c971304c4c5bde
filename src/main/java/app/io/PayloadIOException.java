/*
 * Wraps an IOException with a Serializable payload, reusing the wrapped exception's message and
 * returning it, typed as IOException, from getCause.
 */
package app.io;

import java.io.IOException;
import java.io.Serializable;

public final class PayloadIOException extends IOException {
   public static final int VERSION = 0;
   public final Serializable payload;

   /**
    * The cause must not be null, since its message is read at once.
    */
   public PayloadIOException(IOException cause, Serializable payload) {
      super(cause.getMessage(), cause);
      this.payload = payload;
   }

   @Override
   public final synchronized IOException getCause() {
      return (IOException)super.getCause();
   }
}
