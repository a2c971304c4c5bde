// Stand-in for the library helper that infers a MIME type from a path's extension.
package B;

import android.webkit.MimeTypeMap;

public final class g {
   public static String q(String path) {
      String extension = MimeTypeMap.getFileExtensionFromUrl(path);
      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
      return type == null ? "*/*" : type;
   }
}
