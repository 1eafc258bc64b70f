// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package j1;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * AddressPicker: three wheels (province, city, county; mode 1 leaves out the county) filled by
 * the loader, and the picked entities handed to the listener on OK.
 */
public class a_2 {
    public interface Listener {
        void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
    }

    public final Activity activity;
    public final NumberPicker provinceWheel;
    public final NumberPicker cityWheel;
    public final NumberPicker countyWheel;
    private int mode = 0;
    private k1.a_2 loader;
    private k1.b_2 parser;
    private Listener listener;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    public AlertDialog dialog;

    public a_2(Activity activity) {
        this.activity = activity;
        provinceWheel = new NumberPicker(activity);
        cityWheel = new NumberPicker(activity);
        countyWheel = new NumberPicker(activity);
        provinceWheel.setOnValueChangedListener((p, o, n) -> fillCities());
        cityWheel.setOnValueChangedListener((p, o, n) -> fillCounties());
    }

    /** Address mode: 0 province, city and county; 1 province and city. */
    public void G(int mode) { this.mode = mode; }

    public void F(k1.a_2 loader, k1.b_2 parser) {
        this.loader = loader;
        this.parser = parser;
    }

    public void J(Listener listener) { this.listener = listener; }

    /**
     * Unlike the library's AddressPicker, which is a dialog itself and draws its own wheel views,
     * this stub is a plain object: show builds an AlertDialog around three Android NumberPickers
     * and keeps it in the dialog field.
     */
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, countyWheel}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        countyWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        dialog = new AlertDialog.Builder(activity).setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> pick())
                .show();
        if (loader != null) {
            loader.a(list -> {
                provinces = list;
                fill(provinceWheel, list);
                fillCities();
            }, parser);
        }
    }

    private void pick() {
        if (listener == null || provinces.isEmpty()) return;
        ProvinceEntity province = provinces.get(provinceWheel.getValue());
        CityEntity city = province.getCityList().isEmpty() ? null : province.getCityList().get(cityWheel.getValue());
        CountyEntity county = mode == 1 || city == null || city.getCountyList().isEmpty() ? null : city.getCountyList().get(countyWheel.getValue());
        listener.onAddressPicked(province, city, county);
    }

    private void fillCities() {
        if (provinces.isEmpty()) return;
        fill(cityWheel, provinces.get(provinceWheel.getValue()).getCityList());
        fillCounties();
    }

    private void fillCounties() {
        List<CityEntity> cities = provinces.isEmpty() ? new ArrayList<>() : provinces.get(provinceWheel.getValue()).getCityList();
        fill(countyWheel, cities.isEmpty() ? new ArrayList<CountyEntity>() : cities.get(cityWheel.getValue()).getCountyList());
    }

    private static void fill(NumberPicker wheel, List<? extends CountyEntity> items) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getName();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }
}
