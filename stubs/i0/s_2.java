// Stand-in for the media library's parsable byte array: bytes with a read position.
package i0;

public final class s_2 {
   public final byte[] data;
   public int position;

   public s_2(byte[] data) {
      this.data = data;
   }

   public int bytesLeft() {
      return this.data.length - this.position;
   }

   public int readUnsignedByte() {
      return this.data[this.position++] & 0xFF;
   }
}
