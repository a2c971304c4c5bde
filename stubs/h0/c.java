// Stand-in for the media library's cue group value type.
package h0;

public class c {
}
