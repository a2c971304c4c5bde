// Stand-in for the media library's player listener.
package f0;

import java.util.List;

public interface J_2 {
   void z(B_2 error);

   void D(d_2 attributes);

   void x(h0.c cues);

   void A(D_2 parameters);

   void l(List cues);
}
