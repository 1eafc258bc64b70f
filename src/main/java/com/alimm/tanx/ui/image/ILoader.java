/*
 * Loads the image an ImageConfig describes and reports the result through ImageBitmapCallback.
 */
package com.alimm.tanx.ui.image;

public interface ILoader {

    void load(ImageConfig config, ImageConfig.ImageBitmapCallback callback);

}
