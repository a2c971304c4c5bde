// Stand-in for the media library's media load data; a_3 is its data type.
package C0;

public final class B_2 {
   public final int a_3;

   public B_2(int dataType) {
      this.a_3 = dataType;
   }
}
