/*
 * Maps a string to its hash text; each implementation chooses the algorithm.
 */
package app.hash;

public interface Hasher {
    String hash(String value);
}
