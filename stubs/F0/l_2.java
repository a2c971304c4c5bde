// Stand-in for the media library's track selector parameters.
package F0;

public class l_2 {
}
