// Stand-in for a Kotlin runtime value type returned by a property delegate.
package F4;

public class c {
}
