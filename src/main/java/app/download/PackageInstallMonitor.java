/*
 * Process-wide singleton that tells callers when a package is installed, replaced or removed.
 * Listeners added with addListener() each receive broadcast-driven events. startPolling() runs a
 * separate job for one package, checking PackageHelper every POLL_INTERVAL ms and notifying only
 * the listener passed to it. The job's package, listener and counter are stored in fields, so a
 * new startPolling() call replaces any earlier job. reset() clears these fields and cancels
 * pending posts.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import common.AppContextProvider;
import util.StringUtils;

public class PackageInstallMonitor {
    private static final long POLL_INTERVAL = 300; // 轮询间隔300ms
    private static final int MAX_POLL_TIMES = 600; // 最多轮询600次，约3分钟
    private boolean polling;
    private String packageName;
    /**
     * Listener for the current polling job only, separate from the listeners list that receives
     * broadcast events.
     */
    private InstallStateListener listener;
    private int pollCount;
    private BroadcastReceiver packageReceiver;
    private Handler handler;
    private List<InstallStateListener> listeners;

    private PackageInstallMonitor() {
        // The instance is built on the first getInstance() call, so this handler binds to that
        // thread's looper and polling runs there.
        this.handler = new Handler();
        this.listeners = new ArrayList<>();
    }

    public static PackageInstallMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 通知轮询失败
     */
    public void notifyTimeout() {
        // Acts only while a poll is running. The reset() that follows cancels the pending check,
        // so a second timeout is not reported.
        if (listener != null && polling) {
            listener.onInstallState(packageName, 2);
            reset();
        }
    }

    /**
     * 开始监视应用安装状态
     *
     * @param pkg      包名
     * @param listener 监听器
     */
    public void startPolling(String pkg, InstallStateListener listener) {
        if (listener == null || StringUtils.isEmpty(pkg)) {
            return;
        }
        // Fields are overwritten rather than queued. A second call for another package abandons
        // the first job without notifying its listener.
        pollCount = 0;
        this.listener = listener;
        this.packageName = pkg;
        // reset
        handler.removeCallbacksAndMessages(null);
        // start
        polling = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pollCount++;
                // The listener is read from the field on each run because notifyTimeout() can
                // clear it between runs.
                InstallStateListener current = PackageInstallMonitor.this.listener;
                if (PackageHelper.isInstalled(packageName)) {
                    if (current != null) {
                        current.onInstallState(packageName, 1);
                    }
                    reset();
                } else {
                    // At 300 ms spacing, the 600th failed check lands about 180000 ms after the
                    // start and reports state 2.
                    if (pollCount >= MAX_POLL_TIMES) {
                        if (current != null) {
                            current.onInstallState(packageName, 2);
                        }
                        reset();
                    } else {
                        handler.postDelayed(this, POLL_INTERVAL);
                    }
                }
            }
        }, POLL_INTERVAL);
    }

    /**
     * 重置状态
     */
    private void reset() {
        polling = false;
        pollCount = 0;
        listener = null;
        // Passing null removes every pending callback on this private handler, which cancels the
        // next scheduled check.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 添加一个安装状态监听
     *
     * @param l 监听器
     */
    public void addListener(InstallStateListener l) {
        // The receiver is registered on the first call, even when l is null. The packageReceiver
        // check makes later calls skip registration.
        registerPackageReceiver();
        if (l != null) {
            listeners.add(l);
        }
    }

    public void removeListener(InstallStateListener l) {
        if (l != null) {
            listeners.remove(l);
        }
    }

    /**
     * 安装状态监听器
     */
    public interface InstallStateListener {
        /**
         * 安装状态
         *
         * @param pkg   包名
         * @param state 返回状态：1 已安装，2 轮询超时，3 已卸载
         */
        void onInstallState(String pkg, int state);
    }

    /**
     * Holder idiom: the class loader creates INSTANCE once, when getInstance() is first called.
     */
    private static class InstanceHolder {
        private static final PackageInstallMonitor INSTANCE = new PackageInstallMonitor();

        static PackageInstallMonitor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 用于接收应用安装、卸载、更新的广播
     */
    private void registerPackageReceiver() {
        if (packageReceiver != null) {
            return;
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                Uri uri = intent.getData();
                // Package intents carry a package:<name> URI, so the scheme-specific part is the
                // package name. Without data it is empty.
                String packageName = uri != null ? uri.getSchemeSpecificPart() : "";
                switch (action) {
                    case Intent.ACTION_PACKAGE_ADDED:
                    case Intent.ACTION_PACKAGE_REPLACED:
                        // Every listener receives each event, and filtering by package is left to
                        // the listener.
                        for (InstallStateListener listener : listeners) {
                            if (listener != null) {
                                listener.onInstallState(packageName, 1);
                            }
                        }
                        break;
                    case Intent.ACTION_PACKAGE_REMOVED:
                        for (InstallStateListener listener : listeners) {
                            if (listener != null) {
                                listener.onInstallState(packageName, 3);
                            }
                        }
                        break;
                }
            }
        };
        Context context = AppContextProvider.getContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED); // 新安装
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED); // 卸载
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED); // 更新/替换
        // With the package data scheme set, only intents whose data URI uses the package: scheme
        // match this filter.
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }
}
