package d2.touch;

/** Where a click on a self-served ad went down and up, and the size of the view. */
public class AdTouchInfo {
    public final float downX, downRawX, downY, downRawY, upX, upRawX, upY, upRawY;
    public final int width, height;

    public AdTouchInfo(float downX, float downRawX, float downY, float downRawY, float upX, float upRawX, float upY, float upRawY, int width, int height) {
        this.downX = downX;
        this.downRawX = downRawX;
        this.downY = downY;
        this.downRawY = downRawY;
        this.upX = upX;
        this.upRawX = upRawX;
        this.upY = upY;
        this.upRawY = upRawY;
        this.width = width;
        this.height = height;
    }
}
