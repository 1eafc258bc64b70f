package app.permission;

/**
 * Runs once the storage permission is there.
 */
public interface PermissionGrantedCallback {
    void onGranted();
}
