/*
 * Minimal blocking HTTP client over HttpURLConnection. execute joins baseUrl, path and an optional
 * query, opens a connection with 20-second timeouts, lets addDefaultHeaders add headers, writes
 * any body and returns the response text on 200 or an empty string on any other status. The
 * connection field holds the current call's connection, so subclass header hooks can only use it
 * during execute. IOExceptions leave as unchecked throws through sneakyThrow.
 */
package co.callarix.movistarlite.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    protected String baseUrl;
    protected HttpURLConnection connection;

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    private String toVerb(HttpMethod method) {
        String result = null;
        switch (method) {
            case GET:
                result = "GET";
                break;
            case POST:
                result = "POST";
                break;
            case PUT:
                result = "PUT";
                break;
            case DELETE:
                result = "DELETE";
                break;
        }
        return result;
    }

    /**
     * Line terminators are dropped, so a body of two lines a and b comes back as ab.
     */
    protected String readBody(InputStream stream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        String result = sb.toString();
        return result;

    }

    protected void addDefaultHeaders() {
        connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    /**
     * The query is appended as given, so callers must encode it: path /x with query a=1 requests
     * baseUrl followed by /x?a=1.
     */
    public String execute(String path, String query, HttpMethod method, String body) {
        if (query != null) {
            path = path + "?" + query;
        }

        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            connection.setRequestMethod(toVerb(method));
            if (connection != null) addDefaultHeaders();

            if (body != null) {
                connection.setDoOutput(true);
                // The length counts chars, which equals the UTF-8 byte count for ASCII text such
                // as an encoded form.
                connection.addRequestProperty("Content-Length", String.valueOf(body.length()));
                OutputStream upstream = connection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(upstream, "UTF-8");
                writer.write(body);
                writer.flush();
                writer.close();
            }

            // getResponseCode sends the request; a 201 or 204 also yields an empty result.
            int status = connection.getResponseCode();
            String result = status == HttpURLConnection.HTTP_OK ? readBody(connection.getInputStream()) : "";
            if(status != HttpURLConnection.HTTP_OK)
            {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) readBody(errorStream);
            }
            return result;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        catch (Exception e) {
            throw e;
        }
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
