/*
 * Loads every URL in urls through Universal Image Loader and, once all of them have arrived, plays
 * them in list order as an AnimationDrawable on the listener's ImageView. Callers set urls,
 * options, listener and frameRate before calling startLoading. The listener must be a
 * PlaceholderListener, since it is cast to one. The fields hold the progress of one round: bitmaps
 * by URL, loadedCount of successful loads, and finished, which keeps a failure from putting the
 * placeholder over a running animation or setting it twice.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.imageload.ImageLoadStateListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class FrameAnimLoader {
    public final Map<String, Bitmap> bitmaps = new HashMap<>();
    public DisplayImageOptions options;
    public FrameListener listener;
    public List<String> urls;
    public int frameRate = 10;
    public int loadedCount;
    public boolean finished;

    /**
     * 显示帧动画占位。
     *
     * @param frameLoader 帧动画加载器
     */
    public static void showPlaceholder(FrameAnimLoader frameLoader) {
        // Resetting the count means the loads still in flight after a failure can never reach
        // urls.size() in this round, so no animation is built over the placeholder.
        frameLoader.loadedCount = 0;
        FrameListener listener = frameLoader.listener;
        if (listener != null && !frameLoader.finished) {
            PlaceholderListener animPosterListener = (PlaceholderListener) listener;
            animPosterListener.imageView.setImageResource(animPosterListener.placeholderRes);
        }
        frameLoader.finished = true;
    }

    /**
     * 开始加载图片序列。
     * 
     * @param context 上下文
     */
    public void startLoading(Context context) {
        // Null or empty urls leave all state and the view unchanged.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        loadedCount = 0;
        bitmaps.clear();
        finished = false;

        for (String url : urls) {
            ImageSize targetSize = new ImageSize(0, 0);
            ImageLoader.getInstance().displayImage(url, new NonViewAware(targetSize, ViewScaleType.CROP), options, new ImageLoadStateListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    showPlaceholder(FrameAnimLoader.this);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        showPlaceholder(FrameAnimLoader.this);
                    } else {
                        // The frames are put back in list order later by looking up each url here,
                        // so the order in which loads complete does not matter.
                        bitmaps.put(imageUri, loadedImage);
                        loadedCount++;
                        if (loadedCount >= urls.size() && listener != null) {
                            loadedCount = 0;
                            AnimationDrawable anim = new AnimationDrawable();
                            for (String url : urls) {
                                Bitmap bitmap = bitmaps.get(url);
                                // Each frame lasts 1000 / frameRate ms using integer division, so
                                // the default of 10 gives 100 ms; frameRate must not be 0.
                                anim.addFrame(new BitmapDrawable(context.getResources(), bitmap), 1000 / frameRate);
                            }
                            ((PlaceholderListener) listener).imageView.setImageDrawable(anim);
                            anim.start();
                            finished = true;
                        }
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            }, null);
        }
    }

    /**
     * 帧动画监听接口。
     */
    public interface FrameListener {
    }
}
