/*
 * Runs Reed-Solomon error correction over codewords read from a BitMatrix, using the library's
 * GF(64) MaxiCode field, and passes the corrected data bytes to BitStreamParser. decode first
 * corrects the 20-codeword primary block and reads the mode from it. It then corrects the
 * secondary block from offset 20 as two interleaved halves, with sizes set by the mode.
 * correctErrors changes codewordBytes in place, so each later step sees the repaired values.
 */
package app.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class ChecksumDecoder {

  public final ReedSolomonDecoder rsDecoder;

  public ChecksumDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  // shift 0 corrects every codeword, 1 and 2 the even and odd interleaved halves
  public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords,
                                  int numECCodewords, int shift) throws ChecksumException {
    // Example: shift 1 with 84 data and 40 EC codewords gives 124 / 2 = 62 entries, taken from
    // offsets start, start+2 and so on; the 0xFF mask turns signed bytes into 0..255.
    int codewordsInts = (dataCodewords + numECCodewords) / (shift == 0 ? 1 : 2);
    int[] codewords = new int[codewordsInts];
    for (int i = 0; i < dataCodewords + numECCodewords; i++) {
      if (shift == 0 || i % 2 == (shift - 1)) {
        codewords[i / (shift == 0 ? 1 : 2)] = codewordBytes[i + start] & 0xFF;
      }
    }

    try {
      rsDecoder.decode(codewords, numECCodewords / (shift == 0 ? 1 : 2));
    } catch (ReedSolomonException rse) {
      throw ChecksumException.getChecksumInstance();
    }

    // Only data positions are written back; the EC bytes in codewordBytes stay as they were read.
    for (int i = 0; i < dataCodewords; i++) {
      if (shift == 0 || i % 2 == (shift - 1)) {
        codewordBytes[i + start] = (byte)codewords[i / (shift == 0 ? 1 : 2)];
      }
    }
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints)
      throws FormatException, ChecksumException {

    byte[] codewordBytes = new CodewordReader(bits).readCodewords();
    correctErrors(codewordBytes, 0, 10, 10, 0);

    // The primary block must be corrected first because the mode comes from the low four bits of
    // its first byte.
    int mode = codewordBytes[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        correctErrors(codewordBytes, 20, 84, 40, 1);
        correctErrors(codewordBytes, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        correctErrors(codewordBytes, 20, 68, 56, 1);
        correctErrors(codewordBytes, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewordBytes, 0, datawords, 0, 10);
    // Primary EC bytes 10..19 are skipped; for example, mode 5 copies 78 - 10 = 68 secondary data
    // bytes starting at offset 20.
    System.arraycopy(codewordBytes, 20, datawords, 10, datawords.length - 10);

    return BitStreamParser.decode(datawords, mode);
  }
}
