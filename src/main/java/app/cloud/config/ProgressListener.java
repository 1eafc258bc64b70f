package app.cloud.config;

/**
 * Receives the config version for the first parsed item, not a percentage.
 */
public interface ProgressListener {
    /**
     * 获取进度信息的时候通知
     *
     * @param progress 等于配置的 version
     */
    void onProgress(int progress);
}
