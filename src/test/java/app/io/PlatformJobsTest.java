/*
 * Robolectric checks of PlatformChannelHandler's UI-side jobs. They cover turning a key-event
 * reply into a handled flag, committing keyboard content to an editor view, matching a view
 * against classes, and answering a property read.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import k.r_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

   @Test
   public void keyEventReplyReportsHandled() throws Exception {
      List<Boolean> answers = new ArrayList<>();
      // The inner handler wraps the callback and the outer one wraps the inner, so each reply
      // given to g reaches answers.
      PlatformChannelHandler reply = new PlatformChannelHandler(new PlatformChannelHandler((D0.d_2) answers::add, 0), 0);
      reply.g(new JSONObject("{\"handled\":true}"));
      reply.g(new JSONObject("{}"));
      // A missing "handled" key and a null message both count as not handled.
      reply.g(null);
      assertEquals(List.of(true, false, false), answers);
   }

   @Test
   public void commitContentHandsContentToTheEditor() {
      List<ContentInfo> received = new ArrayList<>();
      r_2 editor = new r_2(RuntimeEnvironment.getApplication());
      editor.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
         received.add(payload);
         // Returning null tells the platform that all the content was consumed.
         return null;
      });
      Uri image = Uri.parse("content://images/1");
      M.h_2 content = new M.h_2(new M.g(new InputContentInfo(image, new ClipDescription("photo", new String[]{"image/png"}))));
      Bundle opts = new Bundle();
      PlatformChannelHandler handler = new PlatformChannelHandler(editor, 0);

      // commitContent answers true once the editor consumes the content, and the opts bundle is
      // left empty.
      assertTrue(handler.commitContent(content, 1, opts));
      ContentInfo info = received.get(0);
      assertEquals(image, info.getClip().getItemAt(0).getUri());
      // The InputContentInfo travels in the extras under the AndroidX key.
      assertSame(((M.g) content.q).s(), info.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
      assertTrue(opts.isEmpty());

      r_2 refusing = new r_2(RuntimeEnvironment.getApplication()) {
         @Override
         public ContentInfo onReceiveContent(ContentInfo payload) {
            // Handing back the whole payload means nothing was consumed, so commitContent answers
            // false.
            return payload;
         }
      };
      assertFalse(new PlatformChannelHandler(refusing, 0).commitContent(content, 0, null));
      // Content with no InputContentInfo also answers false.
      assertFalse(handler.commitContent(new M.h_2(new M.g(null)), 1, opts));
   }

   @Test
   public void viewMatchChecksEveryClass() {
      TextView view = new Button(RuntimeEnvironment.getApplication());
      // One matching class is enough, and an empty array matches nothing.
      assertTrue(new PlatformChannelHandler(new Class[]{r_2.class, TextView.class}, 0).b(view));
      assertFalse(new PlatformChannelHandler(new Class[]{r_2.class}, 0).b(view));
      assertFalse(new PlatformChannelHandler(new Class[0], 0).b(view));
   }

   @Test
   public void propertyAnswersPayload() {
      F4.c value = new F4.c();
      // The stored value is answered whatever property is asked for.
      assertSame(value, new PlatformChannelHandler(value, 0).d(new F4.b_2()));
   }
}
