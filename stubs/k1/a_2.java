// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package k1;

/** AddressLoader: loads the address text and hands the parsed provinces to the receiver. */
public interface a_2 {
    void a(c receiver, b_2 parser);
}
