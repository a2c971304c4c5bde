// Stand-in for the media library's subtitle sample: a time and its encoded bytes.
package h1;

public final class h_2 {
   public final long time;
   public final byte[] data;

   public h_2(long time, byte[] data) {
      this.time = time;
      this.data = data;
   }
}
