/*
 * Produces a signature string. The user ID, the current time in milliseconds and "&channel=" plus
 * the app secret are joined, then encrypted by RsaEncryptor.rsaEncrypt under ApiUrls.publicKey.
 * The resulting bytes are Base64-encoded by hand against Base64Codec.encodeTable, with '='
 * padding.
 */
package app.image;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import api.ApiUrls;
import kt.sdk.KtSdk;

public class SignUtils {
    /**
     * 构建签名字符串。
     * <p>
     * 拼接用户 ID、时间戳和渠道后加密，再进行 Base64 编码。
     * 用户 ID 为空或加密出错时返回空字符串，加密结果为 null 时返回 null。
     * 
     * @return 加密并 Base64 编码后的签名字符串
     */
    public static String buildSignature() {
        KtSdk kTSdk = KtSdk.getInstance();
        String userId = kTSdk.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        String appSecret = kTSdk.getAppSecret();
        StringBuilder sb = new StringBuilder();

        sb.append("").append(userId);
        // The millisecond timestamp makes the input differ on each call.
        sb.append("").append(System.currentTimeMillis());
        sb.append("&channel=").append(appSecret);

        byte[] signData;
        try {
            signData = RsaEncryptor.rsaEncrypt(sb.toString().getBytes(StandardCharsets.UTF_8), ApiUrls.publicKey);
        } catch (Exception e) {
            return "";
        }
        byte[] decodeTable = Base64Codec.decodeTable;
        if (signData == null) {
            return null;
        }
        int bitsLen = signData.length * 8;
        if (bitsLen == 0) {
            return "";
        }
        // 按 24 位一组编码，余数为 0、8 或 16 位
        int bitsRemainder = bitsLen % 24;
        int len = bitsLen / 24;
        // Five bytes give 40 bits: one full group of 4 chars plus a 16-bit remainder that takes 4
        // more, so outLen is 8.
        int outLen = len * 4;
        if (bitsRemainder != 0) {
            outLen += 4;
        }
        char[] encodeTable = Base64Codec.encodeTable;
        char[] output = new char[outLen];
        int j = 0, k = 0, m = 0;
        while (j < len) {
            int k2 = m + 1;
            byte b1 = signData[m];
            int k3 = k2 + 1;
            byte b2 = signData[k2];
            m = k3 + 1;
            byte b3 = signData[k3];
            byte v1 = (byte) (b2 & 0x0F);
            byte v2 = (byte) (b1 & 0x03);
            // Java's >> sign-extends negative bytes, and the XOR clears those copied bits, keeping
            // b1's top six bits in 0..63; for example, 0xFF gives 63. v5 and v7 do the same for
            // b2's top four bits and b3's top two bits.
            byte v3 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xC0);
            byte v5 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xF0);
            byte v7 = (b3 & 0x80) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 0xFC);

            output[k] = encodeTable[v3];
            int k4 = k + 1;
            // The second and third indices pair b1's low 2 bits with b2's high 4 bits, and b2's
            // low 4 bits with b3's high 2 bits.
            output[k4] = encodeTable[((v2 << 4) | v5)];
            int k5 = k4 + 1;
            output[k5] = encodeTable[((v1 << 2) | v7)];
            output[k5 + 1] = encodeTable[b3 & 0x3F];
            j++;
            k = k5 + 2;
        }
        if (bitsRemainder == 8) {
            byte b1 = signData[m];
            byte v2 = (byte) (b1 & 0x03);
            byte v3 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xC0);
            output[k] = encodeTable[v3];
            int k4 = k + 1;
            // One leftover byte gives two characters, with its low two bits shifted into the top
            // of the second index, followed by "==".
            output[k4] = encodeTable[(v2 << 4)];
            output[k4 + 1] = '=';
            output[k4 + 2] = '=';
        } else if (bitsRemainder == 16) {
            byte b1 = signData[m];
            int m2 = m + 1;
            byte b2 = signData[m2];
            byte v1 = (byte) (b2 & 0x0F);
            byte v2 = (byte) (b1 & 0x03);
            byte v3 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xC0);
            byte v5 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xF0);
            output[k] = encodeTable[v3];
            int k4 = k + 1;
            output[k4] = encodeTable[(v2 << 4) | v5];
            // Two leftover bytes give three characters and one '='.
            output[k4 + 1] = encodeTable[(v1 << 2)];
            output[k4 + 2] = '=';
        }
        return new String(output);
    }
}
