/*
 * Turns a string into a short base-36 string of its MD5 digest for the Hasher interface.
 */
package app.hash;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher implements Hasher {
  @Override public String hash(String value) {
    byte[] digest = digest(value.getBytes());
    // BigInteger reads the digest bytes as a signed number, and abs drops the sign. Leading zero
    // bytes vanish, so the length of the result varies.
    String hash =  new BigInteger(digest).abs().toString(36);
    return hash;
  }

  public final byte[] digest(byte[] value) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(value);
      return messageDigest.digest();
    } catch (NoSuchAlgorithmException e) {
      logging.Logger.error(e);
    }
    return null;
  }
}
