package theme;

import com.mob.newssdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The news theme: an array resource whose entries follow R.styleable.NewsSDKTheme, and the views
 * that follow it.
 */
public class ThemeAttrs {

    private static final List<OnThemeChangedListener> listeners = new ArrayList<>();

    public static void addListener(OnThemeChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(OnThemeChangedListener listener) {
        listeners.remove(listener);
    }

    public static int getThemeRes() {
        return R.array.news_theme_default;
    }
}
