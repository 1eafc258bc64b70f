/*
 * Mutable snapshot of a download's state, progress, resulting file and display text; every field
 * can be both set and read back.
 */
package model;

import java.io.File;

public class DownloadStatus {
    private int state;
    private float progress;
    private File file;
    /**
     * Null until setText is called.
     */
    private String text;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return this.progress;
    }

    public int getState() {
        return this.state;
    }

    public String getText() {
        return this.text;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
