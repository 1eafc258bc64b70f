/*
 * Checks two barcode pieces: AztecReader decoding a picture drawn from ZXing's AztecWriter output,
 * and ChecksumDecoder repairing a MaxiCode-field Reed-Solomon block in which one data codeword was
 * changed.
 */
package app.aztec

import app.decoder.ChecksumDecoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class BarcodeReadersTest {

    @Test
    fun aztecReaderReadsAnAztecCode() {
        val matrix = AztecWriter().encode("hello aztec 42", BarcodeFormat.AZTEC, 200, 200)
        // A 20-pixel white quiet zone on every side leaves a clear border around the symbol for
        // the binarizer and detector.
        val margin = 20
        val width = matrix.width + 2 * margin
        val height = matrix.height + 2 * margin
        val pixels = IntArray(width * height) { i ->
            val x = i % width - margin
            val y = i / width - margin
            // Set modules become opaque black; everything else is -1, which is 0xFFFFFFFF, opaque
            // white.
            if (x in 0 until matrix.width && y in 0 until matrix.height && matrix[x, y]) 0xFF000000.toInt() else -1
        }
        val result = AztecReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))))
        assertEquals("hello aztec 42", result.text)
        assertEquals(BarcodeFormat.AZTEC, result.barcodeFormat)
    }

    @Test
    fun maxiCodeBlockCorrectionRepairsADamagedCodeword() {
        // Ten data words 3 through 12, then ten zeros that the encoder overwrites with check
        // words.
        val words = IntArray(20) { if (it < 10) it + 3 else 0 }
        ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(words, 10)
        val expected = ByteArray(20) { words[it].toByte() }
        // Word 4, value 7, becomes 60, a single error that ten check words can correct.
        val damaged = expected.copyOf().also { it[4] = 60 }
        ChecksumDecoder().correctErrors(damaged, 0, 10, 10, 0)
        // Only the ten data words are compared.
        assertArrayEquals(expected.copyOf(10), damaged.copyOf(10))
    }
}
