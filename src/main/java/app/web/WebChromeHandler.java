/*
 * Handles browser-chrome requests for a fragment's web view: file picking, geolocation prompts,
 * script alert and confirm dialogs, and fullscreen custom views. File picking spans two calls.
 * onShowFileChooser stores the page's callback and starts a picker through the fragment.
 * setFileChooserResult must later be called with the picked URIs to answer and clear that
 * callback. Custom views swap the web view and header for the container and back, toggling window
 * flags and orientation through setFullscreen.
 */
package app.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

import com.shop.kt.R;

import java.util.List;

import kt.web.WebFragment2;

public class WebChromeHandler extends WebChromeClient {

    public final FragmentActivity activity;
    public final WebFragment2 fragment;
    public final WebView webView;
    public final ViewGroup container;
    public final View headerView;

    /**
     * Pending chooser callback, set between opening a picker and delivering its result.
     */
    public ValueCallback<Uri[]> fileCallback;

    public WebChromeHandler(FragmentActivity activity, WebFragment2 fragment, WebView webView, ViewGroup container, View headerView) {
        this.activity = activity;
        this.fragment = fragment;
        this.webView = webView;
        this.container = container;
        this.headerView = headerView;
    }

    /**
     * With no pending callback, nothing happens. A null list answers null, which cancels the
     * chooser; otherwise the URIs go out in list order. Clearing the field afterwards makes a
     * second call a no-op.
     */
    public void setFileChooserResult(List<Uri> results) {
        if (fileCallback != null) {
            if (results == null) {
                fileCallback.onReceiveValue(null);
            } else {
                Uri[] uris = results.toArray(new Uri[0]);
                fileCallback.onReceiveValue(uris);
            }
            fileCallback = null;
        }
    }

    // 处理文件选择
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Stores the callback for setFileChooserResult; an earlier unanswered one is overwritten.
        fileCallback = valueCallback;
        // Asks for openable images, narrowed by the extra MIME types to JPEG and PNG. Multiple
        // selection is allowed, and the request is wrapped in a chooser with an empty title.
        Intent openFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        openFileIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        openFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent mediaPicker = Intent.createChooser(openFileIntent, "");

        final int REQUEST_ALBUM = 1;
        // Request code 1 is local to this method, so the fragment's result handling must use the
        // same number.
        fragment.startActivityForResult(mediaPicker, REQUEST_ALBUM);

        // Returning true tells the WebView the callback will be answered later.
        return true;
    }

    // 全屏处理
    public void setFullscreen(boolean fullscreen) {
        // Entering fullscreen keeps the screen on and lets the sensor choose orientation. Leaving
        // clears both flags and requests portrait, not whatever orientation was set before.
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Asks for both location permissions at runtime and then answers the origin with the
        // user's choice. The third argument keeps that decision only when it was granted.
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionHelper.requestPermissions(activity, perms, new PermissionCallback() {
            @Override
            public void onResult(boolean agree) {
                if (callback != null) {
                    callback.invoke(origin, agree, agree);
                }
            }
        });
    }

    @Override
    public void onHideCustomView() {
        // Restores the web view and header, hides the container and drops the custom view it held.
        super.onHideCustomView();
        setFullscreen(false);
        webView.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        container.removeAllViews();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
        // Returns true so the script waits on the dialog. Both OK and cancelling by back press or
        // outside touch confirm, so the script always resumes.
        new AlertDialog.Builder(activity)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (jsResult != null) {
                            jsResult.confirm();
                        }
                    }
                })
                .setTitle(activity.getString(R.string.kt_alert))
                .setMessage(message)
                .setPositiveButton(R.string.kt_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (jsResult != null) {
                            jsResult.confirm();
                        }
                    }
                })
                .show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
        // OK confirms, while the cancel button or dismissing the dialog cancels, so the script's
        // confirm sees false in both of those cases.
        new AlertDialog.Builder(activity)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (jsResult != null) {
                            jsResult.cancel();
                        }
                    }
                })
                .setTitle(activity.getString(R.string.kt_alert))
                .setMessage(message)
                .setPositiveButton(R.string.kt_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (jsResult != null) {
                            jsResult.confirm();
                        }
                    }
                })
                .setNegativeButton(R.string.kt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (jsResult != null) {
                            jsResult.cancel();
                        }
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Shows the supplied view in the container in fullscreen while the web view and header are
        // hidden.
        super.onShowCustomView(view, callback);
        setFullscreen(true);
        webView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.addView(view);
    }
}
