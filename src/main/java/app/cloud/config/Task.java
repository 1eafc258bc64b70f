package app.cloud.config;

/**
 * Called when a cloud config load has finished, whether it succeeded or not.
 */
public interface Task {
    void onComplete();
}
