package com.zalmevex.mhealth.lib;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the JSON API. Every request carries the client's clock corrected by the delay to the
 * server's (X-Timestamp, in seconds). With an e-mail and a token it also carries X-Email and
 * X-Signature, the HMAC-SHA256 of "email:timestamp" keyed by the token, by which the server checks
 * that the token is the user's current one (else 403) and that the time is close to its own (else
 * 400).
 */
public class JSONParserCreitive extends JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params,
            long delay, String email, String token) throws NetworkConnectionException {
        Map<String, String> headers = new HashMap<String, String>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000 + delay);
        headers.put("X-Timestamp", timestamp);
        if (email != null && token != null) {
            headers.put("X-Email", email);
            headers.put("X-Signature", sign(token, email + ":" + timestamp));
        }

        try {
            return new JSONObject(request(url, method, params, headers));
        } catch (JSONException e) {
            throw new NetworkConnectionException(e);
        }
    }

    private static String sign(String token, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getBytes("utf-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes("utf-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
