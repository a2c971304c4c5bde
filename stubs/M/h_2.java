// Stand-in for AndroidX core's InputContentInfoCompat; q holds its M.g implementation.
package M;

public final class h_2 {
   public final Object q;

   public h_2(g impl) {
      this.q = impl;
   }
}
