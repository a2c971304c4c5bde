// Stand-in for the media library's cues with timing: a the cues, b start, c duration, d end (microseconds).
package h1;

import com.google.common.collect.ImmutableList;

public final class a_2 {
   public final ImmutableList a;
   public final long b;
   public final long c;
   public final long d;

   public a_2(ImmutableList cues, long startTime, long duration) {
      this.a = cues;
      this.b = startTime;
      this.c = duration;
      this.d = startTime + duration;
   }
}
