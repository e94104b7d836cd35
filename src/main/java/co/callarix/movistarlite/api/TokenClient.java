/*
 * Client for the authorization endpoint. requestToken posts a client-credentials form whose scope
 * is the target path, with a configured credentials value as Authorization, and maps the JSON
 * reply into a TokenResponse with Gson. computeSaacCode builds a per-day request code from a
 * configured key, the date and the path by chaining hex digests.
 */
package co.callarix.movistarlite.api;

import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.api.model.TokenResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TokenClient extends HttpClient {
    protected ConfigStore settings;

    public TokenClient() {
        this.settings = ConfigStore.getInstance();
        setBaseUrl(this.settings.getConfig("APP_MOBILE_AUTH_SERVICE_ENDPOINT"));
    }

    /**
     * Returns the upper-case hex digest with one leading 00 pair removed; null input or a digest
     * error gives an empty string.
     */
    private static String hash(String type, String input) {
        String result = "";
        byte[] bytes;
        try {
            if (input != null) {
                MessageDigest digest = MessageDigest.getInstance(type);
                digest.update(input.getBytes("UTF-8"), 0, input.length());
                bytes = digest.digest();
                result = toHex(bytes);
                result = result.toUpperCase();
                result = result.replaceAll("^00", "");
                result = result.replaceAll("-", "");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 pads each byte to two digits: 0x0A becomes 0x10A, written 10a, and
            // substring(1) leaves 0a.
            result += Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1);
        }

        return result;
    }

    private static String currentDate() {
        Calendar rightNow = Calendar.getInstance();
        // Uses the device's local date, so the code changes at local midnight.
        SimpleDateFormat ft =  new SimpleDateFormat ("yyyy-MM-dd");
        String fecha=ft.format(rightNow.getTime());
        return fecha;
    }

    public TokenResponse requestToken(String path) {
        try {
            String data = "grant_type=client_credentials&scope=" + path;
            data = data.replaceAll("//", "%2");
            Type type = new TypeToken<TokenResponse>() {}.getType();
            // A non-200 reply yields an empty string, which Gson maps to null, so callers then get
            // null.
            String json = execute(this.settings.getConfig("APP_MOBILE_PATH__TOKEN"), null, HttpMethod.POST, data);
            return new Gson().fromJson(json, type);
        }
        catch (Exception e) {
            throw e;
        }
    }

    @Override
    protected void addDefaultHeaders() {
        // Replaces the base headers, so token requests carry the configured credentials rather
        // than a bearer token.
        String credentials = ConfigStore.getInstance().getConfig("APP_MOBILE_TOKEN_CREDENTIALS_B64");
        connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.addRequestProperty("Authorization", credentials);
    }

    // SHA-256 over "key/MD5(date)/SHA-1(path)", sent as the Saac header.
    protected String computeSaacCode(String path) {
        ConfigStore settings = ConfigStore.getInstance();
        String key = settings.getConfig("APP_MOBILE_TOKEN_KEY");
        // All three parts are upper-case hex strings, and the date part makes the same path give a
        // different code each day.
        String date = hash("MD5", currentDate());
        String pathToken = hash("SHA-1", path);
        String result = hash("SHA-256", key + "/" + date + "/" + pathToken);
        return result;
    }
}
