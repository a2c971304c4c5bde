// Stand-in for the media library's analytics event time.
package n0;

public class a_2 {
}
