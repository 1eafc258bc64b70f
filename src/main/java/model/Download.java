/*
 * Mutable download record whose file, sizes, progress and state are set through setters, while
 * only progress can be read back.
 */
package model;

import java.io.File;

public class Download {
    private File file;
    /**
     * Stays at -1 until setTotalSize is called, so a size that has not been set cannot be confused
     * with zero.
     */
    private long totalSize = -1;
    private float progress;
    private long downloadSize;
    private int state;

    public float getProgress() {
        return this.progress;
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

    public void setState(int state) {
        this.state = state;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
