// Stand-in for AndroidX core's InputContentInfoCompat implementation over InputContentInfo.
package M;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g {
   public final InputContentInfo info;

   public g(InputContentInfo info) {
      this.info = info;
   }

   public void x() {
      this.info.requestPermission();
   }

   public Object s() {
      return this.info;
   }

   public ClipDescription k() {
      return this.info.getDescription();
   }

   public Uri u() {
      return this.info.getContentUri();
   }

   public Uri z() {
      return this.info.getLinkUri();
   }
}
