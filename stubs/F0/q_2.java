// Stand-in for the media library's track info factory interface.
package F0;

import com.google.common.collect.ImmutableList;

public interface q_2 {
   ImmutableList f(int groupIndex, f0.S group, int[] supports);
}
