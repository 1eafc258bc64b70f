package app.download;

import java.io.File;

import model.Download;

/**
 * 下载监听器
 */
public interface DownloadListener {
    /**
     * 下载进度
     * @param download 下载信息
     */
    void onProgress(Download download);

    /**
     * 下载完毕
     * @param apkFile APK文件
     */
    void onComplete(File apkFile);

    /**
     * 下载失败
     */
    void onFailed();
}
