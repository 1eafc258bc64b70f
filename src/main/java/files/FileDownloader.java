/*
 * Fetches a URL on its own thread once start is called. The body is streamed into a sibling
 * ".part" file, which is renamed to the target only after the full copy. The callback gets the
 * target file on success. It gets null for a non-200 answer, any exception, or a failed rename.
 */
package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on its own thread, then hands the file (null on failure) to the
 * callback. A partly written file is deleted.
 */
public class FileDownloader extends Thread {
    public final String url;
    public final File file;
    public final FileCallback callback;

    public FileDownloader(String url, File file, FileCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        File result = null;
        // For example, target /cache/a.zip is written first as /cache/a.zip.part.
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setInstanceFollowRedirects(true);
            // Any status other than 200 leaves the result null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
                // The target appears only once the whole body is written; if the rename fails, the
                // result stays null.
                if (part.renameTo(file)) {
                    result = file;
                }
            }
            conn.disconnect();
        } catch (Exception ignored) {
        }
        // After a successful rename the part file is gone and this does nothing; after a failure
        // it removes partial data.
        part.delete();
        if (callback != null) {
            // Called on the downloader thread, not the main thread.
            callback.onFileReady(result);
        }
    }
}
