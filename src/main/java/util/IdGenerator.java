/*
 * Makes request ids from random UUIDs with the four dashes removed, giving 32 hex characters;
 * newId and nextId return the same.
 */
package util;

import java.util.UUID;

/** Client-side request ids: unique per call. */
public class IdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String newId() {
        return generate();
    }

    public static String nextId() {
        return generate();
    }
}
