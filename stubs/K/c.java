// Stand-in for AndroidX core's ContentInfoCompat builder interface.
package K;

import android.net.Uri;
import android.os.Bundle;

public interface c {
   void i(Uri linkUri);

   void setExtras(Bundle extras);

   Object build();
}
