/*
 * Listener that ThemeAttrs stores, handed a theme's array resource id.
 */
package theme;

public interface OnThemeChangedListener {

    void onThemeChanged(int themeRes);
}
