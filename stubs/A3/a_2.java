// Stand-in for the UI engine's method call: the method name and its argument map.
package A3;

import java.util.Map;

public final class a_2 {
   public final Object q;
   public final Map<String, Object> arguments;

   public a_2(String method, Map<String, Object> arguments) {
      this.q = method;
      this.arguments = arguments;
   }

   public Object j(String key) {
      return this.arguments == null ? null : this.arguments.get(key);
   }
}
