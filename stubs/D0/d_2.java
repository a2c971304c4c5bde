// Stand-in for the UI engine's key event response callback.
package D0;

public interface d_2 {
   void e(boolean handled);
}
