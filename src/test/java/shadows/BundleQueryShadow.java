package shadows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentResolver;

/** Sends the 5-argument query through the Bundle form, as a device does, so DocumentsProvider takes it. */
@Implements(ContentResolver.class)
public class BundleQueryShadow extends ShadowContentResolver {
   @RealObject
   private ContentResolver realObject;

   @Implementation
   @Override
   protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return realObject.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
   }
}
