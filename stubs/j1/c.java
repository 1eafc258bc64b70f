// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker, obfuscated names as the app calls
// them), which no registry that this build reaches serves: written from the app's callers.
package j1;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/** TimePicker: hour and minute wheels (time mode 0; other modes add seconds), picked on OK. */
public class c {
    public interface Listener {
        void onTimePicked(int hour, int minute, int second);
    }

    /** TimeWheelLayout: the wheels, their texts and the first value. */
    public static class Wheels {
        public final NumberPicker hour;
        public final NumberPicker minute;
        public final NumberPicker second;
        private int mode = 0;

        Wheels(Activity activity) {
            hour = wheel(activity, 23);
            minute = wheel(activity, 59);
            second = wheel(activity, 59);
        }

        private static NumberPicker wheel(Activity activity, int max) {
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            return wheel;
        }

        public void setTimeMode(int mode) { this.mode = mode; }

        public void setTimeFormatter(k1.n_2 formatter) {
            hour.setFormatter(formatter::b);
            minute.setFormatter(formatter::a);
            second.setFormatter(formatter::c);
        }

        public void setDefaultValue(TimeEntity time) {
            hour.setValue(time.hour);
            minute.setValue(time.minute);
            second.setValue(time.second);
        }
    }

    public final Activity activity;
    private final Wheels wheels;
    private Listener listener;
    public AlertDialog dialog;

    public c(Activity activity) {
        this.activity = activity;
        wheels = new Wheels(activity);
    }

    public void G(Listener listener) { this.listener = listener; }

    public Wheels F() { return wheels; }

    /**
     * Unlike the library's TimePicker, which is a dialog itself with its own wheel views, this
     * stub shows an AlertDialog of Android NumberPickers. Any time mode other than 0 just adds the
     * seconds wheel; otherwise the listener gets second 0.
     */
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.addView(wheels.hour);
        row.addView(wheels.minute);
        if (wheels.mode != 0) row.addView(wheels.second);
        dialog = new AlertDialog.Builder(activity).setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) {
                        listener.onTimePicked(wheels.hour.getValue(), wheels.minute.getValue(), wheels.mode != 0 ? wheels.second.getValue() : 0);
                    }
                })
                .show();
    }
}
