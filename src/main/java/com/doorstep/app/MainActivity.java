/*
 * Receives the UI's channel calls through a PlatformChannelHandler made in onCreate, and finishes
 * picker calls when their activities return. A picker call leaves its result in pendingResult.
 * onActivityResult takes that result, clears it, and answers it with a URI list, a tree URI string
 * or a storage path built by folderPath.
 */
package com.doorstep.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;

import app.io.PlatformChannelHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: answers the UI's channel calls through its PlatformChannelHandler and the
 * pickers' results through pendingResult.
 */
public class MainActivity extends Activity {
   /**
    * Holds at most one waiting picker result. It is nulled before it is answered, so a repeated
    * result for the same request finds nothing and is ignored.
    */
   public I3.n pendingResult;
   public PlatformChannelHandler channelHandler;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.channelHandler = new PlatformChannelHandler(this, 0);
   }

   /**
    * Request codes 3 (pickFiles), 1 (pickDirectory) and 2 (pickDirectoryPath) answer the pending
    * result once, null when the pick was cancelled.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      I3.n result = this.pendingResult;
      // Other request codes, and results that arrive with nothing waiting, leave pendingResult as
      // it is.
      if (result == null || requestCode < 1 || requestCode > 3) {
         return;
      }

      this.pendingResult = null;
      if (resultCode != RESULT_OK || data == null) {
         result.c(null);
         return;
      }

      switch (requestCode) {
         case 3: {
            List<String> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // A multi-select pick comes as ClipData, which wins over getData. With neither, an
            // empty list is answered.
            if (clip != null) {
               for (int i = 0; i < clip.getItemCount(); ++i) {
                  uris.add(clip.getItemAt(i).getUri().toString());
               }
            } else if (data.getData() != null) {
               uris.add(data.getData().toString());
            }
            result.c(uris);
            return;
         }
         case 1:
            result.c(data.getDataString());
            return;
         default:
            result.c(folderPath(data.getData()));
      }
   }

   /** "primary:Dir/Sub" is under external storage; "volume:Dir" under /storage/volume. */
   private static String folderPath(Uri treeUri) {
      // The limit of 2 keeps any later colons in the path part. The id "primary:Dir/Sub" gives
      // external storage plus "/Dir/Sub". The id "1A2B-3C4D:Music" gives
      // "/storage/1A2B-3C4D/Music".
      String[] parts = DocumentsContract.getTreeDocumentId(treeUri).split(":", 2);
      String relative = parts.length > 1 ? parts[1] : "";
      String base = "primary".equals(parts[0]) ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + parts[0];
      return base + "/" + relative;
   }
}
