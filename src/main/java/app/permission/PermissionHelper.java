/*
 * Requests Android runtime permissions and reports the outcome to a callback. requestPermissions
 * answers at once when every permission is already held or the system is older than Android 6.0.
 * Otherwise it attaches a headless PermissionFragment that carries the permissions and the
 * callback. requestStoragePermission builds on it for external storage reads and writes, skips the
 * request from Android 10 on, and on denial shows a dialog that leads to the app's system settings
 * page.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.shop.kt.R;

import kt.dialog.ConfirmDialog;
import kt.permission.PermissionFragment;

public class PermissionHelper {

    public static void requestPermissions(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        // An empty array returns without calling the callback at all.
        if (permissions.length == 0) return;
        // 6.0 以下系统默认都有
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }
        boolean success = true;
        // One missing permission is enough to stop checking and fall through to the fragment
        // request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                success = false;
                break;
            }
        }
        // 权限有，跳转成功回调
        if (success) {
            callback.onResult(true);
            return;
        }

        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        Bundle bundle = new Bundle();
        // The array goes into the fragment arguments under the key permissions, and the callback
        // is assigned directly to its field.
        bundle.putStringArray("permissions", permissions);
        fragment.setArguments(bundle);
        // commitNowAllowingStateLoss attaches the fragment synchronously and does not throw if the
        // activity has already saved its state.
        activity
                .getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, PermissionFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();
    }

    public static void requestStoragePermission(final FragmentActivity context, final PermissionGrantedCallback callback) {
        // Android 10 直接通过
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onGranted();
            return;
        }
        requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // On denial the storage callback is never called; only the settings dialog is
                // shown.
                if (isSuccess) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                    return;
                }
                // 显示提示框
                String title = context.getString(R.string.kt_title_request_permission);
                String message = context.getString(R.string.kt_content_request_storage_permission);
                String cancelText = context.getString(R.string.kt_not_agree);
                String confirmText = context.getString(R.string.kt_to_setting);
                ConfirmDialog.showConfirm(context, title, message, cancelText, confirmText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context activityContext = context;
                        // Opens this app's system details page, addressed by a package URI built
                        // from the activity's package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", activityContext.getPackageName(), null));
                        activityContext.startActivity(intent);
                    }
                });
            }
        });
    }
}
