// Stand-in for the Kotlin runtime's read-only property delegate.
package D4;

public interface b_2 {
   Object d(F4.b_2 property);
}
