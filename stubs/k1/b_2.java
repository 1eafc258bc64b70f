// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package k1;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import java.util.List;

/** AddressParser: address text to provinces. */
public interface b_2 {
    List<ProvinceEntity> a(String text);
}
