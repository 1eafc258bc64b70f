/*
 * Fixed level, visibility and lock flag sets; VALUES is indexed by level from 0 to 4, and its
 * level-1 entry, reachable only through VALUES, is the only locked one among them.
 */
package app.state;

public class StateFlags {

    public static final StateFlags DEFAULT = new StateFlags(0, true, false);
    public static final StateFlags DISABLED = new StateFlags(2, false, false);
    public static final StateFlags ENABLED = new StateFlags(3, true, false);
    public static final StateFlags PINNED = new StateFlags(4, true, false);

    public static final StateFlags[] VALUES;

    static {
        StateFlags locked = new StateFlags(1, true, true);
        VALUES = new StateFlags[]{DEFAULT, locked, DISABLED, ENABLED, PINNED};
    }
    public final int level;
    public final boolean visible;
    public final boolean locked;

    public StateFlags(int level, boolean visible, boolean locked) {
        this.level = level;
        this.visible = visible;
        this.locked = locked;
    }
}
