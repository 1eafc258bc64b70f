/*
 * Captures a bridge and a string so that running it later, on any executor thread, calls
 * JsBridge.dispatch with both.
 */
package app.async;

public class DispatchTask implements Runnable {
    public final JsBridge bridge;
    public final String arg;

    public DispatchTask(JsBridge bridge, String str) {
        this.bridge = bridge;
        this.arg = str;
    }

    @Override
    public void run() {
        JsBridge.dispatch(this.bridge, this.arg);
    }
}
