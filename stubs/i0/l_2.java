// Stand-in for the media library's consumer interface.
package i0;

public interface l_2 {
   void accept(Object value);
}
