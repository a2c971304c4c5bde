// Stand-in for Guava's ImmutableList.Builder.
package Z2;

import java.util.ArrayList;
import java.util.List;

public final class F {
   private final List<Object> items = new ArrayList<>();

   public F b(Object item) {
      this.items.add(item);
      return this;
   }

   public a0_2 f() {
      return new a0_2(this.items.toArray());
   }
}
