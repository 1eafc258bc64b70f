/*
 * Encrypts and decrypts strings with AES-256 in CBC mode, deriving the key per message through
 * PBKDF2 from a password and a random printable IV that also serves as the salt. The one-argument
 * encrypt and decrypt wrap the two-argument versions: they read the password through getPassWord,
 * and in debug mode they pass text through unchanged unless a stored preference turns encryption
 * on. Ciphertext is an MD5 string of the configured app key, then the 16-character IV, then Base64
 * without line breaks; decrypt splits it by those fixed widths.
 */
package com.alimm.tanx.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.ut.impl.TanxBaseUt;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    private static String password = "";

    /**
     * 解密
     * 密文格式：appKey的MD5（32位）+ IV（16位）+ Base64编码的密文
     *
     * @param password
     * @param cipherText
     * @return 解密后的字符串
     * @throws UnsupportedEncodingException
     * @throws GeneralSecurityException
     */
    public static String decrypt(String password, String cipherText)
            throws UnsupportedEncodingException, GeneralSecurityException {
        // Drops the 32-character MD5 prefix without checking it; any input shorter than 48
        // characters throws StringIndexOutOfBoundsException in this or the next split.
        String str = cipherText.substring(32);
        String iv = str.substring(0, 16);
        String text = str.substring(16);
        // IVs made by getRandomIV are ASCII, so UTF-8 yields exactly the 16 bytes CBC requires.
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes("UTF-8"));
        // The same IV string salts the key derivation, so both directions reach the same key only
        // when password and IV match.
        SecretKey secretKey = deriveKey(password, iv);
        // CBC 因为要使用到随机初始向量，所以我们设定模式为cbc，填充是PKCS5
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivspec);// 必须要用到向量
        // 还要对 经过base64编码后的字符串 转为byte[]
        byte[] encodedText = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
        // Decodes with the platform default charset, matching the getBytes call in encrypt.
        return new String(encodedText);
    }

    // 以IV为盐，通过PBKDF2派生AES密钥
    private static SecretKey deriveKey(String password, String iv) throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 2000;
        int keyLength = 256;//256 aes
        char[] passwordChars = new char[password.length()];
        password.getChars(0, password.length(), passwordChars, 0);
        SecretKeyFactory secKeyFactory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
        // PBKDF2-HMAC-SHA1 with 2000 iterations stretches the password to 256 bits; the salt is
        // the IV's default-charset bytes, equal to its UTF-8 bytes for ASCII IVs.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(passwordChars, iv.getBytes(), iterations, keyLength);
        // The derived bytes are rewrapped as a plain AES key so Cipher accepts them.
        SecretKey secret = new SecretKeySpec(secKeyFactory
                .generateSecret(pbeKeySpec).getEncoded(), "AES");
        return secret;
    }

    /**
     * 加密
     * @param password
     * @param plainText
     * @return
     * @throws UnsupportedEncodingException
     * @throws GeneralSecurityException
     */
    public static String encrypt(String password, String plainText)
            throws UnsupportedEncodingException, GeneralSecurityException {
        // A fresh IV per call makes equal plaintexts encrypt to different outputs.
        String iv = getRandomIV();
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes("UTF-8"));
        SecretKey secretKey = deriveKey(password, iv);
        // CBC 因为要使用到随机初始向量，所以我们设定模式为cbc，填充是PKCS5
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivspec);// 必须要用到向量
        byte[] encrypted = cipher.doFinal(plainText.getBytes());
        //密文为：appKey的MD5 + 随机IV[16] + Base64编码的加密内容
        return getMd5AppId() + iv + Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static String getMd5AppId() {
        return MD5Utils.getMD5String(TanxCoreSdk.getConfig().getAppKey());
    }

    /**
     * Returns the static password field; the context argument is not read.
     */
    public static String getPassWord(Context context) {
        try {
            if (!TextUtils.isEmpty(password)) {
                return password;
            }
        } catch (Exception e) {
            LogUtils.e("security---->>>>>>>", e.getMessage() + "");
            TanxBaseUt.utError("security---->>>>>>>", LogUtils.getStackTraceMessage(e), "");
        }
        return password;
    }

    private static String getRandomIV() {
        Random random;
        StringBuilder result;
        random = new SecureRandom();
        result = new StringBuilder();
        // nextInt(96) gives 0 to 95, so each character falls in 32 to 127; a draw of 1 becomes
        // '!'. Sixteen draws form the IV.
        for (int i = 0; i < 16; i++) {
            char startRange = 32;
            int rang = 128 - startRange;
            result.append((char) (startRange + random.nextInt(rang)));
        }
        return result.toString();
    }


    public static String encrypt(String text) {
        // 加密
        try {
            // In debug mode encryption happens only when the preference flag is set; outside debug
            // mode it always happens.
            if (TanxCoreSdk.getConfig().isDebugMode()) {
                if (SharedPreferencesHelper.getInstance().getEncryptBoolean()) {
                    return encrypt(getPassWord(TanxCoreSdk.getApplication()), text);
                } else {
                    return text;
                }
            } else {
                return encrypt(getPassWord(TanxCoreSdk.getApplication()), text);
            }
        } catch (Exception e) {
            // Any failure is logged and reported, and the caller gets an empty string instead of
            // an exception.
            e.printStackTrace();
            LogUtils.e("encrypt", e);
            TanxBaseUt.utError("encrypt", LogUtils.getStackTraceMessage(e), "");
        }
        return "";
    }

    public static String decrypt(String text) {
        try {
            if (TanxCoreSdk.getConfig().isDebugMode()) {
                if (SharedPreferencesHelper.getInstance().getEncryptBoolean()) {
                    return decrypt(getPassWord(TanxCoreSdk.getApplication()), text);
                } else {
                    return text;
                }
            } else {
                return decrypt(getPassWord(TanxCoreSdk.getApplication()), text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("decryptStr", e);
            TanxBaseUt.utError("decryptStr", LogUtils.getStackTraceMessage(e), "");
            // On failure the input comes back unchanged, so the return value alone cannot show
            // whether decryption succeeded.
            return text;
        }
    }
}
