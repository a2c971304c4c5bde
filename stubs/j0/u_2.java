// Stand-in for the media library's time-to-position interface.
package j0;

public interface u_2 {
   long e(long timeUs);
}
