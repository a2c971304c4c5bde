// Stand-in for the media library's utilities: k clamps a value.
package i0;

public final class F {
   public static long k(long value, long min, long max) {
      return Math.max(min, Math.min(value, max));
   }
}
