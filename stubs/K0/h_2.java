// Stand-in for the media library's timed byte consumer interface.
package K0;

public interface h_2 {
   void c(long time, i0.s_2 data);
}
