// Stand-in for the media library's subtitle extractor: c keeps every sample, j is the seek limit,
// f writes a sample to its output.
package h1;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
   public final List<h_2> c = new ArrayList<>();
   public final List<h_2> output = new ArrayList<>();
   public long j;

   public i_2(long seekLimit) {
      this.j = seekLimit;
   }

   public void f(h_2 sample) {
      this.output.add(sample);
   }
}
