// Stand-in for Guava's ImmutableList; j() gives a builder.
package Z2;

import java.util.AbstractList;

public abstract class I_2 extends AbstractList<Object> {
   public static F j() {
      return new F();
   }
}
