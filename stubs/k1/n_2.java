// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package k1;

/** TimeFormatter: the texts of the wheels; a minutes, b hours, c seconds. */
public interface n_2 {
    String a(int minute);

    String b(int hour);

    String c(int second);
}
