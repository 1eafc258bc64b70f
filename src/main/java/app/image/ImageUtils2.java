/*
 * Loads images into ImageViews and saves bitmaps to the gallery. loadImage picks a path from the
 * url. A JSON frame config goes to FrameAnimLoader, a .zip url is read from the cache or
 * downloaded and then played through CacheImageTarget, and any other url is shown by Universal
 * Image Loader with disk and memory caching. loadBitmaps loads a url list one at a time, each load
 * started from the previous one's completion callback. saveImage writes a JPEG through MediaStore
 * on Android 10 and later, and passes older versions to saveImageLegacy, which writes a file under
 * DCIM.
 */
package app.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.shop.bean.FrameConfig;

import com.shop.kt.R;

import json.JsonConverter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import app.imageload.ImageLoadStateListener;
import files.FileCallback;
import files.FileDownloader;

public class ImageUtils2 {

    /**
     * 加载图片
     */
    public static void loadImage(final ImageView imageView, String url, int defaultMaxSize, int defaultResId) {
        try {
            // A url starting with "{" is parsed as a FrameConfig. A parse failure, an empty frame
            // list or any exception here falls through to the paths below. A null url throws at
            // startsWith, is caught, and reaches the last branch.
            if (url.startsWith("{")) {
                JsonConverter converter = new JsonConverter();
                FrameConfig frameConfig = converter.fromJson(url,FrameConfig.class);
                if (frameConfig!=null){
                    if (frameConfig.getList()!=null&&frameConfig.getList().size()>0) {
                        FrameAnimLoader frame = new FrameAnimLoader();
                        frame.urls = frameConfig.getList();
                        // An fps of 0 in the config means 30.
                        frame.frameRate = frameConfig.getFps()==0?30:frameConfig.getFps();
                        frame.listener = new PlaceholderListener(imageView, defaultResId);
                        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                        builder.cacheOnDisk(true);
                        builder.cacheInMemory(true);
                        frame.options = builder.build();
                        frame.startLoading(imageView.getContext());
                        // Returning skips the zip and plain-image paths.
                        return;
                    }
                }
            }
        } catch (Exception e){
            // do nothing
        }
        // Only ".zip" and ".ZIP" match, so a url ending in ".Zip" takes the plain-image path.
        if (url != null && (url.endsWith(".zip") || url.endsWith(".ZIP"))) {
            if (defaultMaxSize > 0) {
                ViewUtil.setMaxWidth(imageView,defaultMaxSize);
            }
            final Context context = imageView.getContext();
            File cacheDir = context.getCacheDir();
            // With no cache directory there is nowhere to keep the archive, so the placeholder is
            // shown through onFileReady(null).
            if (cacheDir == null) {
                CacheImageTarget cacheImageTarget = new CacheImageTarget(imageView, defaultResId, context, url);
                cacheImageTarget.onFileReady(null);
                return;
            }
            // The cache file is named by the url text from its last "/" onward, so
            // ".../a/anim_24.zip" gives anim_24.zip inside the cache directory.
            final File cacheFile = new File(cacheDir, url.substring(url.lastIndexOf("/")));
            FileCallback fileCallback = new CacheImageTarget(imageView, defaultResId, context, url);
            // A cached archive is used without downloading it again, and its task is posted the
            // same way onFileReady posts one.
            if (cacheFile.exists()) {
                imageView.post(new CacheImageTarget.CacheFrameTask((CacheImageTarget) fileCallback,cacheFile));
            } else {
                // The downloader receives the target as its callback, and the target's onFileReady
                // later handles the downloaded file.
                new FileDownloader(url, cacheFile, fileCallback).start();
            }
        } else {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            // RGB_565 uses two bytes per pixel and no alpha, half of what ARGB_8888 needs.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            builder.bitmapConfig(config);
            // The view is cleared before loading, so a reused view does not keep showing its
            // previous image.
            builder.resetViewBeforeLoading(true);
            builder.imageScaleType(ImageScaleType.EXACTLY);
            builder.cacheInMemory(true);
            ImageSize maxSize = null;
            if (defaultMaxSize > 0) {
                // This caps the width only: the height has no bound (the library divides by it).
                maxSize = new ImageSize(defaultMaxSize, Integer.MAX_VALUE);
            }
            // An id of 0 sets no image for the loading, failure or empty-uri states.
            if (defaultResId != 0) {
                builder.showImageOnLoading(defaultResId);
                builder.showImageOnFail(defaultResId);
                builder.showImageForEmptyUri(defaultResId);
            }
            ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), builder.build(), maxSize, null, null);
        }
    }

    /**
     * Loads url into imageView with its corners clipped to radiusPx.
     */
    public static void loadRounded(ImageView imageView, String url, int radiusPx, int defaultResId) {
        // The corner radius is set on the view before the load, and the load has no width cap.
        ViewUtil.setCornerRadius(imageView, radiusPx);
        loadImage(imageView, url, 0, defaultResId);
    }

    /**
     * The rounded load, under the name the search rows call it by.
     */
    public static void loadRoundImage(ImageView imageView, String url, int radiusPx, int defaultResId) {
        loadRounded(imageView, url, radiusPx, defaultResId);
    }

    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * 加载图片列表
     */
    public static void loadBitmaps(final List<String> urls, final List<Bitmap> bitmaps, final int index, final LoadCallback callback) {
        // A null list or an index out of range ends the chain with a null result.
        if (urls == null || index < 0 || index >= urls.size()) {
            if (callback != null) {
                callback.onLoaded(null);
            }
            return;
        }
        String url = urls.get(index);
        // The next url is requested only from this load's completion callback, so the urls load
        // one at a time in list order.
        ImageLoader.getInstance().loadImage(url, new ImageLoadStateListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failure reports null and stops the chain, so the remaining urls are never
                // loaded.
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // add(index, ...) needs the list to hold at least index items. Starting at index 0
                // with an empty list, each success appends one bitmap in order.
                bitmaps.add(index, bitmap);
                if (index >= urls.size() - 1) {
                    // 加载完成
                    if (callback != null && bitmaps.size() == urls.size()) {
                        callback.onLoaded(bitmaps);
                    }
                } else if(index < urls.size() - 1) {
                    loadBitmaps(urls, bitmaps, index + 1, callback);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public static boolean saveImage(Context context, Bitmap bitmap, boolean showToast) {
        // The IS_PENDING flow below needs API 29 (Android 10), so earlier versions write a file
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 10 以前
            return saveImageLegacy(context, bitmap, showToast);
        }

        boolean result = false;
        try {
            // The current time in milliseconds names the image, with no extension.
            String filename = System.currentTimeMillis() + "";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.TITLE, filename);
            values.put(MediaStore.Images.Media.DESCRIPTION, filename);
            values.put(MediaStore.MediaColumns.WIDTH, bitmap.getWidth());
            values.put(MediaStore.MediaColumns.HEIGHT, bitmap.getHeight());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // DATE_ADDED and DATE_MODIFIED are in seconds and DATE_TAKEN in milliseconds, hence
            // the different divisors.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            // While IS_PENDING is 1 the entry is hidden from other apps; it is set back to 0 only
            // after the data is written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            final ContentResolver resolver = context.getContentResolver();
            final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null insert is turned into an IOException so that it reaches the catch and gives
            // false.
            if (uri == null) {
                throw new IOException("insert returned null");
            }
            OutputStream outputStream = resolver.openOutputStream(uri);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            if (!compressed) {
                // A failed compress deletes the inserted row, so no empty entry stays in the
                // gallery.
                resolver.delete(uri, null, null);
                throw new IOException("compress failed");
            }
            values.clear();

            // The stored size is taken from available() on a fresh stream over the written image.
            InputStream in = resolver.openInputStream(uri);
            int fileSize = in.available();
            in.close();

            values.put(MediaStore.Images.Media.SIZE, fileSize);
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri,values, null, null);
            // result turns true only after the final update. Only IOException is caught, so other
            // exceptions reach the caller.
            result = true;
        } catch (IOException e) {

        }

        if (showToast) {
            ToastUtils.showToastRes(context, result ? R.string.kt_save_image_success : R.string.kt_save_image_fail);
        }

        return result;
    }

    public static boolean saveImageLegacy(final Context context, final Bitmap bitmap, final boolean showToast) {
        boolean result = false;
        try {
            // Images go into a folder named after the app's package inside the public DCIM
            // directory.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String path = context.getPackageName();
            File appDir = new File(dir, path);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            String filename =  System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, filename);
            BufferedOutputStream bos = null;
            // If opening the stream throws, the outer catch returns false and no toast is shown.
            FileOutputStream fos = new FileOutputStream(file);
            boolean compressed;
            try {
                bos = new BufferedOutputStream(fos);
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch(Exception e) {
                compressed = false;
            } finally {
                // Closing the buffered stream flushes it and also closes fos.
                IoUtils.closeQuietly(bos);
            }

            if (compressed) {
                // The media scanner broadcast makes the new file appear in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
            
            if (showToast) {
                ToastUtils.showToastRes(context, compressed ? R.string.kt_save_image_success : R.string.kt_save_image_fail);
            }
            result = compressed;
        } catch (Exception e) {

        }
        return result;
    }

    public interface LoadCallback {
        public void onLoaded(List<Bitmap> bitmaps);
    }

}
