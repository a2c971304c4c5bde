// Stand-in for AndroidX core's ViewCompat.performReceiveContent: returns what the view did not take.
package K;

import android.view.ContentInfo;
import android.view.View;

public final class K_2 {
   public static Object f(View view, Object payload) {
      return view.performReceiveContent((ContentInfo) payload);
   }
}
