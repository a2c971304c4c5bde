// Stand-in for the media library's cue encoder: duration, count, then each cue as text.
package a2;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class e_2 {
   public static byte[] p(long duration, ImmutableList cues) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (DataOutputStream out = new DataOutputStream(bytes)) {
         out.writeLong(duration);
         out.writeInt(cues.size());
         for (Object cue : cues) {
            out.writeUTF(String.valueOf(cue));
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return bytes.toByteArray();
   }
}
