package com.galvalio.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * City-level location of an IP address from the public ip-api.com lookup (fields regionName,
 * city, lat, lon), or from the server the app.server.url setting names (as UrlManage reads it).
 */
public class LocationUtils {
    private static final String IP_API = "http://ip-api.com/";
    private static final int TIMEOUT_MS = 5000;

    /**
     * Returns null when the lookup cannot be made or its reply is not JSON. For an address the
     * service cannot place (e.g. a private one) the reply has no location fields.
     */
    public static JSONObject Ip2Location(String ip) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("app.server.url", IP_API) + "json/" + ip).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
