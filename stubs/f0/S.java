// Stand-in for the media library's track group; a is its length.
package f0;

public final class S {
   public final int a;

   public S(int length) {
      this.a = length;
   }
}
