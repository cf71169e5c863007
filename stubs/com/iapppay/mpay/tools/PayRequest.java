/*
 * Stand-in for the iAppPay payment SDK's request signing (a billing service, not rebuilt here).
 * It signs for real: "k=v&...&sign=S", where S is the HMAC-SHA256 (hex) of the part before
 * "&sign=" under the app key.
 */
package com.iapppay.mpay.tools;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PayRequest {

    private static final String SIGN = "&sign=";

    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public String genSignedUrlParamString(String key) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(param.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
        }
        return content + SIGN + sign(content.toString(), key);
    }

    public static boolean isLegalSign(String signvalue, String key) {
        int at = signvalue.lastIndexOf(SIGN);
        return at >= 0 && MessageDigest.isEqual(
                sign(signvalue.substring(0, at), key).getBytes(StandardCharsets.UTF_8),
                signvalue.substring(at + SIGN.length()).getBytes(StandardCharsets.UTF_8));
    }

    private static String sign(String content, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
