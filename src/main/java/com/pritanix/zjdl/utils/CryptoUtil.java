/*
 * String helpers: one AES-encrypts text with a key built straight from the key string's bytes and
 * returns Base64, the other turns text into a lowercase hex MD5 digest.
 */
package com.pritanix.zjdl.utils;

import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    //AES加密
    public static String encryptAes(String key, String values) {
        Key k = null;
        byte[] data = null;
        try {
            k = buildAesKey(key);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, k);
            data = c.doFinal(values.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
    private static Key buildAesKey(String key) throws Exception {
        SecretKeySpec spec = null;
        try {
            // The key bytes are used as they are, so the key string's byte length must be one AES
            // accepts, such as 16, 24 or 32.
            spec = new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return spec;
    }
    //md5 摘要
    public static String md5(String pwd) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(pwd.getBytes());
            StringBuffer buf = new StringBuffer();
            byte[] b =  md.digest();
            for(int i=0;i<b.length;i++){
                int a = b[i];
                // Adding 256 maps the signed byte to 0..255, and values below 16 get a leading
                // zero, so every byte becomes exactly two hex digits; e.g. -1 gives ff and 10
                // gives 0a.
                if(a<0)a+=256;
                if(a<16)buf.append("0");
                buf.append(Integer.toHexString(a));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return "";
    }
}
