/*
 * Drives MainActivity under Robolectric through its channel handler, as the UI would, and checks
 * each method's answer. Picker calls are finished by deliver, which takes the next activity
 * started for result, checks its request code and feeds a chosen result into onActivityResult.
 * Viewer calls are checked through the intents the shadow activity records. launch and call are
 * shared with DocumentsTest.
 */
package com.doorstep.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   private MainActivity activity;

   /** Launches MainActivity as the launcher would, from the manifest. */
   public static MainActivity launch() {
      Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.doorstep.app");
      // setup() takes the activity through create and resume, so onCreate has built channelHandler
      // before any call.
      return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
   }

   /** Makes one channel call through the activity's handler, as the UI would. */
   public static Reply call(MainActivity activity, String method, Map<String, Object> arguments) throws FileNotFoundException {
      Reply reply = new Reply();
      // The call carries the method name and argument map, and the Reply records how it was
      // answered.
      activity.channelHandler.n(new A3.a_2(method, arguments), reply);
      return reply;
   }

   @Before
   public void setUp() {
      activity = launch();
   }

   @Test
   public void startsFromManifestAndAnswersIsAnimationsEnabled() throws Exception {
      Reply reply = call(activity, "isAnimationsEnabled", null);
      System.out.println("isAnimationsEnabled -> " + reply.value);
      // The default animator scale answers true, and setting it to 0 below answers false.
      assertEquals(true, reply.value);

      Settings.Global.putFloat(activity.getContentResolver(), "animator_duration_scale", 0f);
      assertEquals(false, call(activity, "isAnimationsEnabled", null).value);
   }

   @Test
   public void pickFilesAnswersEveryPickedUri() throws Exception {
      Reply several = call(activity, "pickFiles", null);
      Intent picked = new Intent();
      // Two ClipData items give both URIs, in order.
      ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/a"));
      clip.addItem(new ClipData.Item(Uri.parse("content://docs/b")));
      picked.setClipData(clip);
      deliver(3, Activity.RESULT_OK, picked);
      assertEquals(Arrays.asList("content://docs/a", "content://docs/b"), several.value);
      // The waiting result is cleared once it is answered.
      assertNull(activity.pendingResult);

      Reply one = call(activity, "pickFiles", null);
      // A single pick comes through getData with no ClipData.
      deliver(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/c")));
      assertEquals(Collections.singletonList("content://docs/c"), one.value);
   }

   @Test
   public void pickDirectoryAnswersTreeUri() throws Exception {
      Reply reply = call(activity, "pickDirectory", null);
      deliver(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/primary%3ADir")));
      // The tree URI is answered unchanged, still percent-encoded.
      assertEquals("content://docs/tree/primary%3ADir", reply.value);
   }

   @Test
   public void pickDirectoryPathAnswersFolderPath() throws Exception {
      Reply primary = call(activity, "pickDirectoryPath", null);
      // The id decodes to "primary:Dir/Sub", which maps under external storage.
      deliver(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/primary%3ADir%2FSub")));
      assertEquals(Environment.getExternalStorageDirectory().getPath() + "/Dir/Sub", primary.value);

      Reply card = call(activity, "pickDirectoryPath", null);
      deliver(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/1A2B-3C4D%3AMusic")));
      // Any other volume maps under /storage/ by its name.
      assertEquals("/storage/1A2B-3C4D/Music", card.value);
   }

   @Test
   public void cancelledPickAnswersNull() throws Exception {
      Reply reply = call(activity, "pickFiles", null);
      // A cancel with no data still answers, with null.
      deliver(3, Activity.RESULT_CANCELED, null);
      assertTrue(reply.answered);
      assertNull(reply.value);
      assertNull(activity.pendingResult);
   }

   @Test
   public void openContentUriStartsViewerWithInferredType() throws Exception {
      Reply reply = call(activity, "openContentUri", Collections.singletonMap("uri", "content://docs/report.pdf"));
      assertTrue(reply.answered);
      Intent viewer = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, viewer.getAction());
      assertEquals(Uri.parse("content://docs/report.pdf"), viewer.getData());
      // The type is inferred from the .pdf extension.
      assertEquals("application/pdf", viewer.getType());

      call(activity, "openContentUri", Collections.singletonMap("uri", "/sdcard/photo.jpg"));
      viewer = shadowOf(activity).getNextStartedActivity();
      // A bare path is opened as a file URI.
      assertEquals("file", viewer.getData().getScheme());
      assertEquals("image/jpeg", viewer.getType());

      call(activity, "openContentUri", Collections.singletonMap("uri", "/sdcard/notes.zzq"));
      assertEquals("*/*", shadowOf(activity).getNextStartedActivity().getType());

      // From here on, a start with no matching activity throws, so the call answers OPEN_FAILED.
      shadowOf(activity.getApplication()).checkActivities(true);
      assertEquals("OPEN_FAILED", call(activity, "openContentUri", Collections.singletonMap("uri", "/sdcard/a.pdf")).errorCode);
   }

   @Test
   public void openGalleryStartsImageViewer() throws Exception {
      Reply reply = call(activity, "openGallery", null);
      Intent viewer = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, viewer.getAction());
      assertEquals("image/*", viewer.getType());
      assertTrue(reply.answered);
   }

   @Test
   public void unknownMethodIsNotImplemented() throws Exception {
      Reply reply = call(activity, "noSuchMethod", null);
      // An unknown method only reports not implemented and gives no value.
      assertTrue(reply.notImplemented);
      assertFalse(reply.answered);
   }

   private void deliver(int requestCode, int resultCode, Intent data) {
      ShadowActivity shadow = shadowOf(activity);
      ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
      // The picker must have been started with the request code that onActivityResult expects.
      assertEquals(requestCode, started.requestCode);
      shadow.receiveResult(started.intent, resultCode, data);
   }
}
