/*
 * Encrypts bytes with an RSA public key supplied as Base64 text. The text is decoded by a local
 * decoder and read as an X.509-encoded public key. The input is then encrypted with PKCS#1 v1.5
 * padding in slices of at most 117 bytes, and the ciphertext blocks are joined in order. The
 * decoder strips whitespace and returns null for text that is not correctly padded Base64.
 */
package app.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {
    /**
     * RSA 最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;


    /**
     * Each slice gets its own doFinal call. For example, 250 input bytes take three calls of 117,
     * 117 and 16 bytes, giving three ciphertext blocks that are each as long as the key modulus.
     * Empty input skips the loop and returns an empty array.
     */
    public static byte[] rsaEncrypt(byte[] sourceBytes, String key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 通过公钥byte[](publicKey.getEncoded())将公钥还原，适用于RSA算法

        byte[] data = decodeBase64(key);
        byte[] keyBytes = data;

        // The decoded bytes must be a DER-encoded SubjectPublicKeyInfo, as produced by
        // PublicKey.getEncoded(); otherwise generatePublic throws InvalidKeySpecException.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        //生成公钥
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

        // 对数据加密
        //Cipher类为加密和解密提供密码功能
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        //该类在使用之前必须被初始化。该类的初始化依赖于它的操作模式和是否使用key或初始化向量（IV)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = sourceBytes.length;

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int offSet = 0;

        byte[] cache;

        int i = 0;

        //存储最终加密字节数组
        byte[] encryptedData;

        // 对数据分段加密
        while (inputLen - offSet > 0) {

            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {

                cache = cipher.doFinal(sourceBytes, offSet, MAX_ENCRYPT_BLOCK);

            } else {

                cache = cipher.doFinal(sourceBytes, offSet, inputLen - offSet);
            }


            out.write(cache, 0, cache.length);

            i++;

            // The offset is recomputed from the slice count, so after i slices it is i times 117.
            // The last slice can push it past inputLen (351 for 250 bytes), which the loop
            // condition treats as finished.
            offSet = i * MAX_ENCRYPT_BLOCK;

        }

        encryptedData = out.toByteArray();

        out.close();

        return encryptedData;


    }

    /**
     * Decodes Base64 text, ignoring spaces, tabs and line breaks. Returns null
     * when the text is null or not valid Base64.
     */
    private static byte[] decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        // Drop whitespace in place; length is the count of kept characters
        int length = 0;
        // Whitespace is compacted out in place, so only the first length entries of chars are
        // meaningful afterwards.
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch != ' ' && ch != '\r' && ch != '\n' && ch != '\t') {
                chars[length] = chars[i];
                length++;
            }
        }
        // Only padded input is accepted. For example, 7 remaining characters give null.
        if (length % 4 != 0) {
            return null;
        }
        int quadCount = length / 4;
        // Text that is empty or only whitespace decodes to an empty array.
        if (quadCount == 0) {
            return new byte[0];
        }
        // The array is sized as if every quad decodes to three bytes. Shorter copies are made
        // below when the last quad carries padding.
        byte[] decoded = new byte[quadCount * 3];
        int quad = 0;
        int charIndex = 0;
        int byteIndex = 0;
        // Every quad except the last is decoded here, each turning four 6-bit values into three
        // bytes. After the loop, quad is quadCount - 1 and byteIndex equals quad * 3.
        for (; quad < quadCount - 1; quad++) {
            char c1 = chars[charIndex++];
            if (!Base64Codec.isBase64Char(c1)) {
                return null;
            }
            char c2 = chars[charIndex++];
            if (!Base64Codec.isBase64Char(c2)) {
                return null;
            }
            char c3 = chars[charIndex++];
            if (!Base64Codec.isBase64Char(c3)) {
                return null;
            }
            char c4 = chars[charIndex++];
            if (!Base64Codec.isBase64Char(c4)) {
                return null;
            }
            byte[] table = Base64Codec.decodeTable;
            byte b1 = table[c1];
            byte b2 = table[c2];
            byte b3 = table[c3];
            byte b4 = table[c4];
            decoded[byteIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decoded[byteIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decoded[byteIndex++] = (byte) (b3 << 6 | b4);
        }

        // The last quad may end with one or two padding characters
        char c1 = chars[charIndex++];
        if (!Base64Codec.isBase64Char(c1)) {
            return null;
        }
        char c2 = chars[charIndex++];
        if (!Base64Codec.isBase64Char(c2)) {
            return null;
        }
        byte[] table = Base64Codec.decodeTable;
        byte b1 = table[c1];
        byte b2 = table[c2];
        char c3 = chars[charIndex];
        char c4 = chars[charIndex + 1];
        // With no padding, the last quad adds three bytes and fills the array exactly.
        if (Base64Codec.isBase64Char(c3) && Base64Codec.isBase64Char(c4)) {
            byte b3 = table[c3];
            byte b4 = table[c4];
            decoded[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            decoded[byteIndex + 1] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
            decoded[byteIndex + 2] = (byte) (b4 | b3 << 6);
            return decoded;
        }
        // With two padding characters only one byte remains, so the low four bits of the second
        // value must be zero. For example, 8 characters ending in two padding characters give 3 +
        // 1 = 4 bytes.
        if (Base64Codec.isPadding(c3) && Base64Codec.isPadding(c4)) {
            if ((b2 & 0xf) != 0) {
                return null;
            }
            byte[] result = new byte[quad * 3 + 1];
            System.arraycopy(decoded, 0, result, 0, quad * 3);
            result[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            return result;
        }
        // With one padding character two bytes remain, and the low two bits of the third value
        // must be zero.
        if (!Base64Codec.isPadding(c3) && Base64Codec.isPadding(c4)) {
            byte b3 = table[c3];
            if ((b3 & 3) != 0) {
                return null;
            }
            byte[] result = new byte[quad * 3 + 2];
            System.arraycopy(decoded, 0, result, 0, quad * 3);
            result[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
            result[byteIndex + 1] = (byte) (b3 >> 2 & 0xf | (b2 & 0xf) << 4);
            return result;
        }
        // Any other mix, such as padding followed by a non-padding character, is invalid.
        return null;
    }
}
