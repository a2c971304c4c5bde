// Stand-in for the Kotlin runtime's property reference type.
package F4;

public class b_2 {
}
