/*
 * Shows a ZIP archive of image frames as a frame animation on an ImageView, and falls back to a
 * placeholder resource when that cannot be done. onFileReady posts a CacheFrameTask to the view,
 * so the unzipping and the drawable setup run on the view's UI thread. The task extracts the
 * archive into a cache directory only when listing that directory finds no images. It then reads a
 * frame rate from the url and builds an AnimationDrawable from the files. A null or missing
 * archive file shows the placeholder.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import files.FileCallback;
import files.FileUtils;
import files.ZipUtils;

public class CacheImageTarget implements FileCallback {

    public final ImageView imageView;
    /**
     * The resource shown whenever there is no archive or no frames to play.
     */
    public final int placeholderRes;
    public final Context context;
    /**
     * Only used by CacheFrameTask to read the frame rate.
     */
    public final String url;

    public CacheImageTarget(ImageView imageView, int placeholderRes, Context context, String url) {
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onFileReady(@Nullable File asset) {
        // Posting moves the work onto the view's UI thread, where the ImageView setters in run
        // must be called; asset may be null.
        imageView.post(new CacheFrameTask(this,asset));
    }

    /**
     * 解析ZIP文件
     */
    public static class CacheFrameTask implements Runnable {
        public final CacheImageTarget target;
        public final File file;


        public CacheFrameTask(CacheImageTarget target,File file) {
            this.target = target;
            this.file = file;
        }

        @Override
        public void run() {
          if (file != null && file.exists()) {
             // The directory name is the archive's name cut at its last "_" when the name holds
             // both "_" and ".". So "anim_24.zip" gives "anim", and a name lacking either
             // character is kept whole. That text is appended directly to the cache directory's
             // path string.
             File dir = new File(target.context.getCacheDir() + (file == null ? null : file.getName().contains("_") && file.getName().contains(".") ? file.getName().substring(0, file.getName().lastIndexOf("_")) : file.getName()));
              List<File> files = FileUtils.listImageFiles(dir);
              // Extraction happens only when the directory lists empty, so frames extracted by an
              // earlier run are reused without opening the ZIP.
              if (files.isEmpty()) {
                  String zipFile = file.getAbsolutePath();
                  String path = dir.getAbsolutePath();
                  ZipInputStream zip = null;
                  try {
                      zip = ZipUtils.openZip(zipFile);
                      ZipEntry zipEntry = zip.getNextEntry();
                      while (zipEntry != null) {
                          String name = zipEntry.getName();
                          if (zipEntry.isDirectory()) {
                              // Directory entry names end in "/", which is dropped before the path
                              // is built.
                              name = name.substring(0, name.length() - 1);
                              File file = new File(path + File.separator + name);
                              // Directories whose canonical path falls outside dir, as with a name
                              // holding "../", are not created.
                              if (isInside(dir, file)) {
                                  file.mkdirs();
                              }
                          } else {
                              Log.e("ZIP", path + File.separator + name);
                              File file = new File(path + File.separator + name);
                              // Entries resolving outside dir are skipped, and the loop moves on
                              // to the next entry.
                              if (!isInside(dir, file)) {
                                  zipEntry = zip.getNextEntry();
                                  continue;
                              }
                              if (!file.exists()) {
                                  Log.e("ZIP", "Create the file:" + path + File.separator + name);
                                  // Parent directories are made first because a file entry can
                                  // arrive without a separate entry for its directory.
                                  file.getParentFile().mkdirs();
                                  file.createNewFile();
                              }
                              FileOutputStream fos = new FileOutputStream(file);
                              try {
                                  int len;
                                  // The entry is copied in 1 KB chunks. zip.read returns -1 at the
                                  // end of the current entry, not at the end of the archive.
                                  byte[] buf = new byte[1024];
                                  while ((len = zip.read(buf)) != -1) {
                                      fos.write(buf, 0, len);
                                      fos.flush();
                                  }
                              } finally {
                                  // Each entry's stream is closed before the next entry is read,
                                  // even if writing fails.
                                  fos.close();
                              }
                          }
                          zipEntry = zip.getNextEntry();
                      }
                      zip.close();
                  } catch (Throwable ignored) {
                      // The dir held no image files before unzipping, so these are this run's partial frames.
                      for (File partial : FileUtils.listImageFiles(dir)) {
                          partial.delete();
                      }
                  } finally {
                      if (zip != null) {
                          try {
                              zip.close();
                          } catch (IOException ignored) {
                          }
                      }
                  }
                  // On an unzip error the partly extracted files are removed. The directory is listed again.
                  files = FileUtils.listImageFiles(dir);
              }
              // -1 marks "no fps found" and is replaced by 30 below.
              int fps = -1;
              String url = target.url;
              if (!TextUtils.isEmpty(url)) {
                  if (url.contains("_") && url.contains(".")) {
                      // fps is read between the last "_" and the last "." of the url, so
                      // "anim_24.zip" gives 24. A "_" after the last "." gives 30, as does a
                      // missing or unparsable value.
                      try {
                          String fpsText = url.substring(url.lastIndexOf("_") + 1, url.lastIndexOf("."));
                          fps = Integer.parseInt(fpsText);
                      } catch (Exception e) {
                          fps = -1;
                      }
                  }
              }
              if (fps == -1) fps = 30;
              final ImageView imageView = target.imageView;
              final int placeholderRes = target.placeholderRes;
              // An empty directory, as after a failed extraction, shows the placeholder instead of
              // an animation.
              if (files.isEmpty()) {
                  imageView.setImageResource(placeholderRes);
              } else {
                  AnimationDrawable anim = new AnimationDrawable();
                  for (File image : files) {
                      // Each frame lasts 1000 / fps ms with integer division, so 24 fps gives 41
                      // ms and 30 fps gives 33 ms.
                      anim.addFrame(new BitmapDrawable(imageView.getResources(),image.getAbsolutePath()), 1000 / fps);
                  }
                  imageView.setImageDrawable(anim);
                  // An AnimationDrawable does not advance until start is called, even after it is
                  // set on the view.
                  anim.start();
              }
          } else {
              // Reached when the archive is null or does not exist on disk.
              target.imageView.setImageResource(target.placeholderRes);
          }
        }

        /**
         * Canonical paths resolve ".." and symbolic links before the comparison. Appending the
         * separator stops a sibling such as ".../anim2" from matching the base ".../anim". The
         * base itself counts as inside.
         */
        private static boolean isInside(File base, File file) throws IOException {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        }
    }
}
