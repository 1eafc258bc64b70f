package font;

/**
 * The text size of news titles, in sp.
 */
public class FontSizeHelper {

    private static final FontSizeHelper instance = new FontSizeHelper();

    private float textSize = 18f;

    public static FontSizeHelper getInstance() {
        return instance;
    }

    public float getTextSize() {
        return textSize;
    }
}
