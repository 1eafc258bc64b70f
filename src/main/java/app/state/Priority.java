/*
 * Ranked priority values with a strictness flag, compared through precedes. VALUES holds one
 * instance per level from 0 to 9, with the named constants at their own levels, plus two at level
 * 10.
 */
package app.state;

public class Priority {

    public static final Priority NONE = new Priority(0, false);

    public static final Priority LOW = new Priority(2, false);
    public static final Priority MEDIUM = new Priority(4, false);
    public static final Priority HIGH = new Priority(9, true);

    public static final Priority[] VALUES;

    static {
        // Index matches level for 0 to 9; indices 10 and 11 both have level 10, non-strict then
        // strict.
        VALUES = new Priority[]{
                NONE, // 0
                new Priority(1, true), // 1
                LOW, // 2
                new Priority(3, true),
                MEDIUM, // 4
                new Priority(5, true),
                new Priority(6, false),
                new Priority(7, true),
                new Priority(8, false),
                HIGH, // 9
                new Priority(10, false),
                new Priority(10, true),
        };
    }

    public final int level;
    public final boolean strict;

    public Priority(int level, boolean strict) {
        this.level = level;
        this.strict = strict;
    }

    /**
     * True for a lower level, or for an equal level when this is not strict or is the HIGH
     * instance itself by reference: LOW precedes LOW, a strict level-3 value does not precede
     * another level-3 value, and HIGH precedes any level-9 value.
     */
    public boolean precedes(Priority priority) {
        return level < priority.level
                || (!strict || HIGH == this) && level == priority.level;
    }
}
