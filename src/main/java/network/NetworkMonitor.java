/*
 * Process-wide singleton that keeps a list of listeners, which callers add and remove. The
 * listener interface declares no methods, and nothing in this class reads the list.
 */
package network;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages that follow the network while they are open.
 */
public class NetworkMonitor {

    public interface Listener {
    }

    private static final NetworkMonitor instance = new NetworkMonitor();
    /**
     * An ArrayList allows duplicates, so adding the same listener twice keeps two entries, and
     * remove drops only the first.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
