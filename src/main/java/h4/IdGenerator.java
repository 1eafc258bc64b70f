/*
 * Returns ids from util.IdGenerator.generate under this package.
 */
package h4;

public class IdGenerator {

    public static String generate() {
        return util.IdGenerator.generate();
    }
}
