package com.galvalio.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 request signature for SignInterceptor, Base64 encoded. The code names no secret, so the
 * key is a placeholder like the appId "YOUR_APP_ID" that SignInterceptor signs with.
 */
public class SignatureUtils {
    private static final String ALGORITHM = "HmacSHA1";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static String signWithHmacsha(String content) throws Exception {
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        return Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
