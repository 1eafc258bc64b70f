/*
 * Both encode overloads pass their arguments unchanged to one QRCodeWriter kept for the instance,
 * so sizing, hints and any WriterException come from zxing. QRCodeWriter rejects any format other
 * than QR_CODE with IllegalArgumentException.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * The poster's QR encoder under the name SharePosterCallback calls; zxing's QRCodeWriter (a final
 * class) does the encoding.
 */
public class QrEncoder implements com.google.zxing.Writer {
    private final QRCodeWriter writer = new QRCodeWriter();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return writer.encode(contents, format, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        return writer.encode(contents, format, width, height, hints);
    }
}
