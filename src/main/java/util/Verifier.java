package util;

/**
 * Whether a network SDK that an adapter needs is in the app: the named class loads. An empty name
 * names nothing to look for.
 */
public class Verifier {

    public static boolean check(String className) {
        if (className == null || className.isEmpty()) {
            return true;
        }
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
