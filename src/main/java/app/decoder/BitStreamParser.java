/*
 * decode looks up the decoder's static decode(byte[], int) by reflection on every call and returns
 * its DecoderResult.
 */
package app.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns MaxiCode datawords into text through zxing's package-private
 * com.google.zxing.maxicode.decoder.DecodedBitStreamParser, which does this work.
 */
public final class BitStreamParser {

  public static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
    try {
      Method method = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser")
          .getDeclaredMethod("decode", byte[].class, int.class);
      method.setAccessible(true);
      return (DecoderResult) method.invoke(null, bytes, mode);
    } catch (InvocationTargetException e) {
      // An error thrown inside the decoder comes back as a FormatException wrapping its cause, so
      // callers see one failure type.
      throw FormatException.getFormatInstance(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Lookup or access failures are not format problems, so they are raised unchecked.
      throw new IllegalStateException(e);
    }
  }
}
