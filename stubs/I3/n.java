// Stand-in for the UI engine's method-call result, handed in by the caller of the channel.
package I3;

public interface n {
   void c(Object value);

   void b(String code, String message, Object details);

   void a();
}
