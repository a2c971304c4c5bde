/*
 * Records each kind of answer in its own fields, so tests can tell a value, an error and
 * not-implemented apart. An error's details are dropped.
 */
package com.doorstep.app;

/** Records how a channel call was answered. */
public final class Reply implements I3.n {
   public boolean answered;
   public Object value;
   public String errorCode;
   public String errorMessage;
   public boolean notImplemented;

   @Override
   public void c(Object value) {
      this.answered = true;
      this.value = value;
   }

   @Override
   public void b(String code, String message, Object details) {
      this.errorCode = code;
      this.errorMessage = message;
   }

   @Override
   public void a() {
      this.notImplemented = true;
   }
}
