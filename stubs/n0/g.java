// Stand-in for the media library's analytics listener that accumulates what events report.
package n0;

public final class g {
   public f0.G_2 o;
   public int w;
   public int y;
   public int z;
}
