// Stand-in for the Kotlin runtime's mapOf(pairs).
package Y3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o_2 {
   public static Map<Object, Object> M(X3.b_2[] pairs) {
      Map<Object, Object> map = new LinkedHashMap<>();
      for (X3.b_2 pair : pairs) {
         map.put(pair.first, pair.second);
      }
      return map;
   }
}
