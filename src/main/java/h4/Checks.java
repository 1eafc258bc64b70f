/*
 * Passes a null check with its message to util.Preconditions.checkNotNull.
 */
package h4;

import util.Preconditions;

public class Checks {

    public static <T> T checkNotNull(T reference, String error) {
        return Preconditions.checkNotNull(reference, error);
    }
}
