package style;

import com.alimm.tanx.ui.image.ScaleMode;
import com.alimm.tanx.ui.image.ShapeMode;

/** How a Tanx image is drawn: its scaling, its shape and the corner radius of a rounded shape. */
public class ImageStyle {
    public final ScaleMode scaleMode;
    public final ShapeMode shapeMode;
    public final int radius;

    public ImageStyle(ScaleMode scaleMode, ShapeMode shapeMode, int radius) {
        this.scaleMode = scaleMode;
        this.shapeMode = shapeMode;
        this.radius = radius;
    }
}
