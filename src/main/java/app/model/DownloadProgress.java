/*
 * Tracks a download's progress value, bytes received, target file and total size; totalSize stays
 * at -1 until setTotalSize is called.
 */
package app.model;

import java.io.File;

public class DownloadProgress {

    public float progress;
    public long totalSize = -1;
    public long downloadSize;
    public File file;

    public float getProgress() {
        return progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
