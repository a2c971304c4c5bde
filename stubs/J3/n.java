// Stand-in for the UI engine's method-call handler interface.
package J3;

import java.io.FileNotFoundException;

public interface n {
   void n(A3.a_2 call, I3.n result) throws FileNotFoundException;
}
