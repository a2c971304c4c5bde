// Stand-in for AndroidX core's ContentInfoCompat builder before SDK 31: keeps what it is given.
package K;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class d_2 implements c {
   public ClipData q;
   public int r;
   public Uri linkUri;
   public Bundle extras;

   @Override
   public void i(Uri linkUri) {
      this.linkUri = linkUri;
   }

   @Override
   public void setExtras(Bundle extras) {
      this.extras = extras;
   }

   @Override
   public Object build() {
      return this;
   }
}
