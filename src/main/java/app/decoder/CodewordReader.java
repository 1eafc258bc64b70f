/*
 * The constructor builds zxing's MaxiCode matrix parser by reflection and keeps it in parser.
 * readCodewords then only looks up and invokes a method on that held instance. If the constructor
 * fails, no reader exists.
 */
package app.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol through zxing's package-private
 * com.google.zxing.maxicode.decoder.BitMatrixParser, which does this work.
 */
public final class CodewordReader {
  public final Object parser;

  public CodewordReader(BitMatrix bits) {
    try {
      Constructor<?> constructor = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser")
          .getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      parser = constructor.newInstance(bits);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public byte[] readCodewords() throws FormatException {
    try {
      // The no-argument method is looked up on the parser's runtime class, anew on every call.
      Method method = parser.getClass().getDeclaredMethod("readCodewords");
      method.setAccessible(true);
      return (byte[]) method.invoke(parser);
    } catch (InvocationTargetException e) {
      // Parser errors surface as a FormatException with the original cause; reflection failures
      // become IllegalStateException.
      throw FormatException.getFormatInstance(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
