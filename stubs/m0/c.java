// Stand-in for the media library's decoder counters.
package m0;

public final class c {
   public int g;
   public int e;
}
