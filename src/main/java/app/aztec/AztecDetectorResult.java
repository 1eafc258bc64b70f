/*
 * Carries a detected Aztec symbol's sampled bit grid and corner points, held by the DetectorResult
 * base, together with three values read from the symbol: whether it is the compact form, its
 * number of data blocks and its number of layers. All three are fixed at construction and exposed
 * both as public final fields and through getters.
 */
package app.aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;

/**
 * <p>Extends {@link DetectorResult} with more information specific to the Aztec format.
 */
public final class AztecDetectorResult extends DetectorResult {

  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(BitMatrix bits,
                ResultPoint[] points,
                boolean compact,
                int nbDatablocks,
                int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

  public int getNbDatablocks() {
    return nbDatablocks;
  }

  public int getNbLayers() {
    return nbLayers;
  }

  public boolean isCompact() {
    return compact;
  }

}
