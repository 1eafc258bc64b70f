package event;

/**
 * An event handler that can (re)load the home page's function modules.
 */
public interface TabEventHandler extends EventHandler {
    void loadPushModules();
}
