/*
 * Downloads one APK through the system DownloadManager into the app's external Downloads directory
 * and reports progress, completion or failure to a DownloadListener. start() enqueues the request,
 * then registers a completion broadcast receiver and a content observer on a cursor for this
 * download id. Each observer change runs updateProgress(), which re-queries the row and fills the
 * shared Download object. The receiver reads the final status and stores it in the status field so
 * that later progress callbacks are suppressed. It then notifies the listener and removes both
 * registrations. manager and downloadId are set in start() and must be in place before either
 * callback runs.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;

import model.Download;

import common.AppContextProvider;

/**
 * APK下载器
 */
public class ApkDownloader {
    private String url;
    private Context context;
    private DownloadManager manager;
    private DownloadListener listener;
    private Download download;
    /**
     * Id returned by enqueue(). The observer and the receiver both filter their queries by it, so
     * only this download's row is read.
     */
    private long downloadId;
    /**
     * The receiver writes only 2 and 3, and updateProgress() checks for them. start() sets the
     * field back to 0.
     */
    private int status; // 下载状态：0 进行中，2 完成，3 失败
    private ContentObserver observer;
    /**
     * Held open only as the anchor for the content observer and closed in unregisterObservers().
     */
    private Cursor queryCursor;
    private Handler handler; // 异步
    private File targetFile; // 目标文件

    public ApkDownloader(String url, DownloadListener listener) {
        this.download = new Download();
        this.url = url;
        this.context = AppContextProvider.getContext();
        this.listener = listener;
        this.status = 0;
        // The no-argument Handler binds to the looper of the constructing thread, so observer
        // callbacks are delivered on that thread.
        this.handler = new Handler();
    }

    public void start() {
        // A null or empty URL makes start() do nothing: nothing is enqueued and no listener method
        // is called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        status = 0;
        String fileName = fileNameFrom(url);
        targetFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        download.setFile(targetFile);
        // The system notification is hidden, and the destination is an explicit file URI, so the
        // path stored in download matches the request.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedOverRoaming(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(targetFile));
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        // The completion broadcast fires for any download, which is why the receiver re-queries by
        // downloadId before acting.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerObserver();
    }

    private String fileNameFrom(String url) {
        // Takes everything after the last slash. A URL ending in '/' yields an empty name, which
        // is replaced by a millisecond timestamp string.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        return fileName;
    }

    private void registerObserver() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // This cursor's rows are never read. updateProgress() runs a fresh query on each change
        // and closes it afterward.
        queryCursor = manager.query(query);
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                updateProgress();
            }
        };
        queryCursor.registerContentObserver(observer);
    }

    /**
     * Called from the receiver once the download succeeds or fails. It undoes both registrations
     * made in start() and closes the held cursor.
     */
    private void unregisterObservers() {
        context.unregisterReceiver(receiver);
        queryCursor.unregisterContentObserver(observer);
        queryCursor.close();
    }

    private void updateProgress() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = manager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // Sizes are read as int. Total stays -1 until the size is known, so the listener
                // is only called when total > 0. For example, current 5242880 of total 10485760
                // gives progress 0.5.
                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int current = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // This local holds the DownloadManager status code stored into Download. The field
                // of the same name, read below via this.status, tracks completion.
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                download.setTotalSize(total);
                download.setDownloadSize(current);
                download.setProgress((float) current / (float) total);
                download.setState(status);
                // Once the receiver has marked the download finished (2) or failed (3), late
                // observer changes no longer reach the listener and can't overwrite its final
                // state.
                if (this.status != 2 &&
                        this.status != 3 &&
                        total > 0 &&
                        listener != null) {
                    listener.onProgress(download);
                }
            }
        } catch (Exception e) {
            // 查询失败时忽略本次进度更新
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            DownloadManager manager = (DownloadManager) ApkDownloader.this.manager;
            Cursor cursor = manager.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Any other status, such as still running or paused, matches no case, so no
                // callback is made and the registrations stay in place.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 下载完成
                        ApkDownloader.this.status = 2;
                        // When DownloadManager's local URI has a path, it replaces targetFile, so
                        // onComplete gets the file actually written. Otherwise the path chosen in
                        // start() is passed.
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (!TextUtils.isEmpty(localUri)) {
                            Uri uri = Uri.parse(localUri);
                            String filePath = uri.getPath();
                            if (!TextUtils.isEmpty(filePath)) {
                                targetFile = new File(filePath);
                            }
                        }
                        if (listener != null) {
                            listener.onComplete(targetFile);
                        }
                        // 下载结束，停止监听
                        unregisterObservers();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // 下载失败
                        ApkDownloader.this.status = 3;
                        if (listener != null) {
                            listener.onFailed();
                        }
                        // 下载失败也需要回调，但是我们不需要继续监听
                        unregisterObservers();
                        break;
                }
                cursor.close();
            }
        }
    };
}
