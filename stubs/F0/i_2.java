// Stand-in for the media library's track info: keeps what it is given.
package F0;

public final class i_2 {
   public final int groupIndex;
   public final f0.S group;
   public final int trackIndex;
   public final l_2 parameters;
   public final int support;

   public i_2(int groupIndex, f0.S group, int trackIndex, l_2 parameters, int support) {
      this.groupIndex = groupIndex;
      this.group = group;
      this.trackIndex = trackIndex;
      this.parameters = parameters;
      this.support = support;
   }
}
