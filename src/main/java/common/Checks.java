/*
 * Forwards null and state checks to util.Preconditions under the names checkNotNull and
 * checkState.
 */
package common;

import util.Preconditions;

public class Checks {

    public static <T> T checkNotNull(T reference, String error) {
        return Preconditions.checkNotNull(reference, error);
    }

    public static void checkState(boolean state, String error) {
        Preconditions.assertTrue(state, error);
    }
}
