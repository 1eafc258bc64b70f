package util;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 */
public class Preconditions {

  /**
   * Throws an {@link AssertionError} with the given message if the
   * expression is {@code false}.
   *
   * @param assertion an arbitrary boolean expression
   * @throws AssertionError if {@code assertion} is false
   */
  public static void assertTrue(boolean assertion, String error) {
    // Thrown explicitly, so it fires even when JVM assertions are disabled.
    if (!assertion) {

      throw new AssertionError(error);

    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the
   * calling method is not {@code null}.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws IllegalArgumentException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, String error) {

    if (reference == null) {

    	// The message is the given text plus " should not be null!", so pass the parameter name.
    	throw new IllegalArgumentException(error + " should not be null!");

    }

    return reference;

  }

}
