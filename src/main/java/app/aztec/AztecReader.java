/*
 * Finds and decodes an Aztec symbol in a binary image through the library Detector and Decoder.
 * Detection and decoding are tried first on the image as it is, and then, only if that fails, on
 * the mirrored symbol. When both attempts fail, the exception from the first attempt is the one
 * rethrown. On success, the corner points go to an optional callback taken from the hints. The
 * decoded text, raw bytes, bit count and points are then packed into a Result, with byte segments
 * and error-correction level added as metadata when present.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a String representing the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Passing null hints means no result-point callback is looked up.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {

    ResultPoint[] points;
    DecoderResult decoderResult;

    // Only one of these two ends up set, and it holds the first attempt's failure so that it can
    // take precedence over the mirrored attempt's error.
    NotFoundException nf = null;
    FormatException ff = null;
    // One detector, built from the binarized matrix, serves both the normal and the mirrored
    // attempts.
    Detector detector = new Detector(image.getBlackMatrix());
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException re) {
      nf = re;
      // A null decoderResult is the signal that triggers the mirrored retry below.
      decoderResult = null;
      points = null;
    } catch (FormatException e) {
      ff = e;
      decoderResult = null;
      points = null;
    }

    // retry with the mirrored image
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first attempt's error wins; the mirrored attempt's own exception is thrown only if
        // neither was recorded.
        if (nf != null) {
          throw nf;
        }
        if (ff != null) {
          throw ff;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Points here come from whichever attempt succeeded.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points,
                                BarcodeFormat.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;

  }

  /**
   * The reader keeps no state between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
