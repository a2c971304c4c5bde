// Stand-in for the media library's caption reader; c holds its outputs, each a list of samples.
package r1;

import java.util.List;

public final class C_2 {
   public final List<List<h1.h_2>> c;

   public C_2(List<List<h1.h_2>> outputs) {
      this.c = outputs;
   }
}
