// Stand-in for the media library's cues with timing: a the cues, b start, c duration, d end (microseconds).
package h1;

public final class a_2 {
   public final Z2.I_2 a;
   public final long b;
   public final long c;
   public final long d;

   public a_2(Z2.I_2 cues, long startTime, long duration) {
      this.a = cues;
      this.b = startTime;
      this.c = duration;
      this.d = startTime + duration;
   }
}
