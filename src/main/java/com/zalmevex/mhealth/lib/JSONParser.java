/*
 * Sends HTTP requests with HttpURLConnection and reads the answer as text. makeHttpRequest parses
 * that text as a JSON object, while subclasses call request directly with their own headers.
 * Network and I/O failures come out as NetworkConnectionException, and a body that is not JSON
 * comes out as ProxyInterruptionException.
 */
package com.zalmevex.mhealth.lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to the server and reads its JSON answer. GET appends the form-encoded params to
 * the URL, POST sends them as a form body.
 */
public class JSONParser {

    /**
     * Milliseconds, used for both the connect and the read timeout, so each phase can block for up
     * to 15 seconds.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Sends no extra headers; an error status whose body is valid JSON still parses and returns
     * normally.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params)
            throws ProxyInterruptionException, NetworkConnectionException {
        String body = request(url, method, params, null);
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new ProxyInterruptionException(e);
        }
    }

    /**
     * Returns the body of the answer, that of an error status included.
     */
    protected String request(String url, String method, List<NameValuePair> params,
            Map<String, String> headers) throws NetworkConnectionException {
        // Null params give an empty query, so a GET leaves the URL as it is and a POST sends an
        // empty body.
        String query = params == null ? "" : URLEncodedUtils.format(params, "utf-8");
        // Any method other than exactly "POST", null included, is sent as GET.
        boolean post = "POST".equals(method);
        if (!post && query.length() > 0) {
            // A URL without "?" gets one; a URL with a query that ends in neither "?" nor "&" gets
            // "&", so "a.php?x=1" plus "y=2" becomes "a.php?x=1&y=2".
            if (!url.contains("?")) {
                url += "?";
            } else if (!url.endsWith("?") && !url.endsWith("&")) {
                url += "&";
            }
            url += query;
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (post) {
                conn.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type they passed.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("utf-8"));
                out.close();
            }

            // Statuses of 400 and above are read from the error stream, so their body comes back
            // as text instead of an exception; a null stream leaves the body empty.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            // Decoded as UTF-8 whatever charset the server names.
            return body.toString("utf-8");
        } catch (IOException e) {
            // Timeouts, malformed URLs and connection failures are all IOExceptions, and each one
            // becomes a NetworkConnectionException.
            throw new NetworkConnectionException(e);
        } finally {
            if (conn != null) {
                // Runs on every path, releasing the connection even after an exception.
                conn.disconnect();
            }
        }
    }
}
