// Stand-in for a view predicate interface.
package V3;

import android.view.View;

public interface c {
   boolean b(View view);
}
