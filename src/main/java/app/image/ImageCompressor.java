/*
 * Shrinks large images by decoding them and writing them again as JPEG at quality 50 into a
 * compress folder under the cache directory. It calls itself on its own output until the result is
 * at most MAX_FILE_SIZE. Null, missing or smaller files come back unchanged.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    /**
     * 压缩阈值：1100KB
     */
    public static final long MAX_FILE_SIZE = 1126400L;

    /**
     * 压缩结果回调接口。
     */
    public interface ResultCallback {
        // 空接口，实际回调实现见各调用处
    }

    /**
     * 压缩图片文件，若文件不小于MAX_FILE_SIZE，则循环压缩直到不大于阈值。
     * 
     * @param context 上下文，用于获取缓存目录
     * @param oldFile 原始图片文件
     * @return 压缩后的图片文件，若原文件不存在则返回原文件
     */
    public static File compressImage(@NonNull Context context, File oldFile) {
        if (oldFile == null) {
            return oldFile;
        }
        if (!oldFile.exists()) {
            return oldFile;
        }
        long length = oldFile.length();
        // A 2,000,000-byte file goes on to compression. A file of exactly 1,126,400 bytes is
        // compressed too, because only strictly smaller files return here.
        if (length < MAX_FILE_SIZE) {
            return oldFile;
        }

        File newDir = new File(context.getCacheDir(), "/compress/");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 本方法写出后仍超过阈值的文件按一半宽高解码，每轮都会变小
        options.inSampleSize = newDir.equals(oldFile.getParentFile()) ? 2 : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(oldFile.getAbsolutePath(), options);
        newDir.mkdirs();

        long time = System.currentTimeMillis();
        File newFile = new File(newDir.toString() + "/" + time + ".png");
        Log.e("fileNew", newFile.getPath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        length = newFile.length();
        // The test is strictly greater-than, so output of exactly the limit is kept. Larger output
        // recurses with the new file; that file sits in the compress folder, so it takes the
        // sample size of 2.
        if (length > MAX_FILE_SIZE) {
            return compressImage(context, newFile);
        }
        return newFile;
    }
}
