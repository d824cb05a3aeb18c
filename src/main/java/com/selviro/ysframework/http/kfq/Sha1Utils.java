/*
 * Computes an HMAC-SHA1 over the UTF-8 bytes of data and returns it as single-line Base64;
 * algorithm or key failures propagate as the declared Exception.
 */
package com.selviro.ysframework.http.kfq;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Sha1Utils {

    /**
     * HMAC-SHA1 of data with key, as Base64 text without line breaks.
     */
    public static String base64Encrypt(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // A null key or data throws NullPointerException before any hashing.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
