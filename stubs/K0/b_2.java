// Stand-in for the media library's caption sample writer: g writes the bytes left as one sample,
// f hands the payload of each SEI message of type 4 to g.
package K0;

import i0.s_2;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
   public static void f(long time, s_2 data, List<List<h1.h_2>> outputs) {
      // The last byte is the trailing stop bit of the SEI payload.
      while (data.bytesLeft() > 1) {
         int type = readSize(data);
         int size = readSize(data);
         int end = data.position + size;
         if (type == 4) {
            g(time, new s_2(Arrays.copyOfRange(data.data, data.position, end)), outputs);
         }
         data.position = end;
      }
   }

   public static void g(long time, s_2 data, List<List<h1.h_2>> outputs) {
      byte[] sample = Arrays.copyOfRange(data.data, data.position, data.data.length);
      data.position = data.data.length;
      for (List<h1.h_2> output : outputs) {
         output.add(new h1.h_2(time, sample));
      }
   }

   private static int readSize(s_2 data) {
      int value = 0;
      int b;
      do {
         b = data.readUnsignedByte();
         value += b;
      } while (b == 255);
      return value;
   }
}
