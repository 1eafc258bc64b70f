package files;

import java.io.File;

/**
 * Receives a downloaded file, or null when the download failed.
 */
public interface FileCallback {
    void onFileReady(File file);
}
