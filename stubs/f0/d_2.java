// Stand-in for a plain value type of the media library.
package f0;

public class d_2 {
}
