/*
 * Drives the download and install button for one ad item, keeping its state in the ad's
 * DownloadStatus and turning that state into label text. The state codes are 0 not downloaded, 1
 * downloading, 2 downloaded, 3 failed, 4 install not finished and 5 installed. A click picks its
 * action from the current state: start an ApkDownloader, launch the installer and poll
 * PackageInstallMonitor, or open the installed app. Download callbacks and install-state callbacks
 * both write the state and then call updateButtonText(). That method refreshes statusView only
 * while the view's tag is still this ad.
 */
package app.download;

import android.content.Context;
import android.widget.TextView;

import com.mob.newssdk.R;

import java.io.File;

import news.data.NewsData;

import model.Download;
import model.DownloadStatus;

import app.download.PackageInstallMonitor.InstallStateListener;

import y9.Callback;

import common.AppContextProvider;
import z2.ToastUtils;

public class AppDownloadButton {
    /**
     * The state lives on the ad object rather than on this button. A later button built for the
     * same ad reuses it, because initStatus() skips setup when it exists.
     */
    private NewsData ad;
    /**
     * May be null, or may be bound to a different ad. updateButtonText() checks the view's tag
     * before writing to it.
     */
    private TextView statusView;
    private ApkDownloader downloader;
    private InstallStateListener installListener;

    public InstallStateListener getInstallListener() {
        return installListener;
    }

    public AppDownloadButton(NewsData ad) {
        this.ad = ad;
        initStatus();
        // Status is created before the listener is added, so an install callback arriving
        // afterward finds downloadStatus non-null.
        registerInstallListener();
    }

    public void setStatusView(TextView statusView) {
        this.statusView = statusView;
    }

    public void onButtonClick() {
        Callback.report(ad, "app_download_click");
        // State 1 (downloading) falls to default, so clicks during a download do nothing.
        int status = ad.downloadStatus.getState();
        switch (status) {
            case 0: // 未下载
            case 3: // 下载失败
                startDownload();
                break;
            case 2: // 下载完成
            case 4: // 安装未完成
                installApk();
                break;
            case 5: // 已安装
                String pkg = ad.getPackageName();
                // Installation is re-checked at click time. If the app is gone, the button falls
                // back to state 0 instead of launching.
                if (PackageHelper.isInstalled(pkg)) {
                    PackageHelper.launchApp(pkg);
                } else {
                    ad.downloadStatus.setState(0);
                    updateButtonText();
                }
                break;
            default:
                break;
        }
    }

    public void updateButtonText() {
        DownloadStatus ds = ad.downloadStatus;
        int status = ds.getState();
        Context ctx = AppContextProvider.getContext();
        switch (status) {
            case 0:
                ds.setText(ctx.getString(R.string.news_ad_download_default));
                break;
            case 1:
                float progress = ds.getProgress();
                // Truncates, so progress 0.426 shows 42. A result of 0 or below shows the plain
                // downloading text instead of a percentage.
                int percentage = (int) (progress * 100);
                if (percentage <= 0) {
                    ds.setText(ctx.getString(R.string.news_ad_downloading));
                } else {
                    ds.setText(ctx.getString(R.string.news_ad_download_progress, percentage));
                }
                break;
            case 2:
                ds.setText(ctx.getString(R.string.news_ad_download_installing));
                break;
            case 5:
                ds.setText(ctx.getString(R.string.news_ad_download_open));
                break;
            case 4:
                ds.setText(ctx.getString(R.string.news_ad_download_install));
                break;
            case 3:
                ds.setText(ctx.getString(R.string.news_ad_download_failed));
                break;
            default:
                break;
        }
        // Identity check on the tag: when the view now shows another ad, its text is left alone,
        // but the new text is still kept in DownloadStatus.
        if (statusView != null && ad == statusView.getTag()) {
            statusView.setText(ad.downloadStatus.getText());
        }
    }

    private void initStatus() {
        // An existing status is kept, so a download already in progress or finished for this ad is
        // not reset to 0 or 5.
        if (ad.downloadStatus != null) {
            return;
        }
        ad.downloadStatus = new DownloadStatus();
        int status = PackageHelper.isInstalled(ad.getPackageName()) ?
                5 :
                0;
        ad.downloadStatus.setState(status);
        updateButtonText();
    }

    private void installApk() {
        DownloadStatus ds = ad.downloadStatus;
        File apkFile = ds.getFile();
        // If the downloaded file no longer exists, the state drops to 0, so the next click
        // downloads again.
        if (apkFile != null && apkFile.exists()) {
            PackageHelper.installApk(apkFile);
            // Polling reports to the same listener instance that receives package broadcasts, so
            // either path updates this ad.
            PackageInstallMonitor.getInstance().startPolling(ad.getPackageName(), installListener);
        } else {
            ad.downloadStatus.setState(0);
            updateButtonText();
        }
    }

    /**
     * 监听安装状态变化
     */
    private void registerInstallListener() {
        installListener = new InstallStateListener() {
            @Override
            public void onInstallState(String packageName, int state) {
                // Broadcast events reach every registered listener, so each ad ignores packages
                // other than its own.
                if (!ad.getPackageName().equals(packageName)) return;
                switch (state) {
                    case 1: // 已安装
                        ad.downloadStatus.setState(5);
                        break;
                    case 2: // 轮询超时
                        // A timeout means no install was detected. State 4 makes the next click
                        // reopen the installer with the same file.
                        ad.downloadStatus.setState(4);
                        break;
                    case 3: // 已卸载
                        ad.downloadStatus.setState(0);
                        ad.downloadStatus.setProgress(0f);
                        break;
                }
                updateButtonText();
            }
        };

        // Adding the first listener also registers the monitor's package broadcast receiver.
        PackageInstallMonitor.getInstance().addListener(installListener);
    }

    private void startDownload() {
        // State 1 and its label are set before the downloader starts, so the button shows
        // downloading before the first progress callback.
        ad.downloadStatus.setState(1);
        updateButtonText();
        ToastUtils.showToast(R.string.news_ad_begin_download, false);
        Callback.report(ad, "app_download_start");
        // One downloader per button. A retry after failure reuses it and calls start() again with
        // the same URL and listener.
        if (downloader == null) {
            downloader = new ApkDownloader(ad.downloadUrl, new DownloadListener() {
                @Override
                public void onProgress(Download download) {
                    ad.downloadStatus.setState(1);
                    ad.downloadStatus.setProgress(download.getProgress());
                    updateButtonText();
                }

                @Override
                public void onComplete(File file) {
                    ad.downloadStatus.setState(2);
                    ad.downloadStatus.setFile(file);
                    updateButtonText();
                    // Installation is launched automatically once the file is known, with the
                    // state already set to 2.
                    installApk();
                    Callback.report(ad, "app_download_success");
                }

                @Override
                public void onFailed() {
                    ad.downloadStatus.setState(3);
                    updateButtonText();
                }
            });
        }
        downloader.start();
    }

}
