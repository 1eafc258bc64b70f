/*
 * Immutable integer width and height pair that can be divided, scaled or built with a rotation
 * applied, each step returning a new instance rather than changing this one.
 */
package geometry;

public class Size2 {
    private final int width;
    private final int height;

    public Size2(int rawWidth, int rawHeight) {
        this.width = rawWidth;
        this.height = rawHeight;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // Produces text such as 1920x1080; the capacity of 9 only sizes the builder's starting
        // buffer and does not limit the length.
        return new StringBuilder(9).append(this.width).append("x").append(this.height).toString();
    }

    public Size2 divide(int num) {
        // Integer division truncates, so 1081x721 divided by 2 gives 540x360; a divisor of zero
        // throws ArithmeticException.
        return new Size2(this.width / num, this.height / num);
    }

    public Size2 scale(float scaleFactor) {
        // The float product is cast toward zero, so 333x100 scaled by 0.5 gives 166x50.
        return new Size2((int) (((float) this.width) * scaleFactor), (int) (((float) this.height) * scaleFactor));
    }

    // Swaps width and height unless the rotation is a multiple of 180 degrees
    public Size2(int width2, int height2, int rotation) {
        // Negative rotations work the same way: -180 keeps the order, while -90 and 270 swap it.
        if (rotation % 180 == 0) {
            this.width = width2;
            this.height = height2;
            return;
        }
        this.width = height2;
        this.height = width2;
    }
}
