// Stand-in for the media library's playback info event; a.f0_3 is its player error.
package m0;

public final class y_2 {
   public final Info a;

   public y_2(f0.B_2 error) {
      this.a = new Info(error);
   }

   public static final class Info {
      public final f0.B_2 f0_3;

      public Info(f0.B_2 error) {
         this.f0_3 = error;
      }
   }
}
