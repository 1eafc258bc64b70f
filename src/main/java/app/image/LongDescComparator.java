package app.image;

import java.util.Comparator;

/**
 * Orders Long values largest first by swapping the arguments to Long.compare.
 */
public class LongDescComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return Long.compare((Long) rhs, (Long) lhs);
    }
}
