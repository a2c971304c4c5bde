// Stand-in for the media library's load event info.
package C0;

public class w_2 {
}
