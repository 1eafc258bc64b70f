/*
 * Requests its permissions as soon as it is created and reports one combined yes or no, removing
 * itself from its fragment manager before calling callback.
 */
package kt.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.permission.PermissionCallback;

/**
 * A fragment without a view that asks for the permissions in its "permissions" argument, hands
 * the answer to callback and removes itself.
 */
public class PermissionFragment extends Fragment {
    public static final int REQUEST_CODE = 0x4b54;
    public PermissionCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was added without
        // arguments.
        String[] permissions = requireArguments().getStringArray("permissions");
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        // An empty result array, as when the request is interrupted, counts as denied; otherwise
        // every permission must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback != null) callback.onResult(granted);
    }
}
