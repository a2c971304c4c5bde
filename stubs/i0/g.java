// Stand-in for the media library's listener event interface.
package i0;

public interface g {
   void a(Object listener);
}
