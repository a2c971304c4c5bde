// Stand-in for the media library's track info factory interface.
package F0;

public interface q_2 {
   Z2.a0_2 f(int groupIndex, f0.S group, int[] supports);
}
