// Stand-in for AndroidX core's ContentInfoCompat builder on SDK 31+: builds an android.view.ContentInfo.
package A3;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class c implements K.c {
   public final ContentInfo.Builder builder;

   public c(ClipData clip, int source) {
      this.builder = new ContentInfo.Builder(clip, source);
   }

   @Override
   public void i(Uri linkUri) {
      this.builder.setLinkUri(linkUri);
   }

   @Override
   public void setExtras(Bundle extras) {
      this.builder.setExtras(extras);
   }

   @Override
   public Object build() {
      // This gives the platform ContentInfo itself, whereas AndroidX's builder gives a
      // ContentInfoCompat that wraps it.
      return this.builder.build();
   }
}
