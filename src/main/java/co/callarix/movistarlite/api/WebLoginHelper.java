/*
 * Runs a browser login in a WebView and turns its callback into a phone number. startLogin loads
 * the host URL with the callback URL filled in; when a page under the callback URL finishes
 * loading, its URL is recorded and page script reports its location through JsBridge. The bridge
 * checks the two match and runs CallbackTask on a worker with a 3-second limit: it takes the code
 * query parameter, exchanges it for an id token, decodes the token's payload and reads
 * phone_number. The outcome goes to onLoginSuccess or onLoginFailure.
 */
package co.callarix.movistarlite.api;

import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.callarix.movistarlite.api.config.ConfigStore;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLoginHelper {
    private WebView webView;
    private ConfigStore settings;
    private ApiClient apiClient;

    public WebLoginHelper(WebView webView) {
        this.webView = webView;
        this.settings = ConfigStore.getInstance();
        this.apiClient = new ApiClient();
    }

    /**
     * Empty hooks for subclasses; they run on the WebView's JavaScript bridge thread, not the main
     * thread.
     */
    protected void onLoginSuccess(String phoneNumber) {}
    protected void onLoginFailure() {}

    /**
     * Decodes each name and value; a repeated name keeps its last value, so code=a&code=b gives
     * code=b. A URL with no query, or a pair with no equals sign, throws.
     */
    protected Map<String, String> parseQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> queryPairs = new LinkedHashMap<String, String>();
        String query = url.getQuery();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            queryPairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }

        return queryPairs;
    }

    /**
     * Sends code and redirect_uri URL-encoded through ApiClient; any failure returns an empty
     * string.
     */
    protected String requestIdToken(String authCode) {
        String result = "";
        try {
            String urlCallback = this.settings.getConfig("APP_MOBILE_URL_CALLBACK");
            String code = URLEncoder.encode(authCode, "UTF-8");
            String uri = URLEncoder.encode(urlCallback, "UTF-8");
            String path = this.settings.getConfig("APP_MOBILE_PATH_TIME_TOKEN");
            String data = "code=" + code + "&redirect_uri=" + uri;
            String response = apiClient.requestWithToken(path, null, HttpClient.HttpMethod.POST, data);
            JSONObject json = new JSONObject(response);
            result = json.getString("id_token");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public void startLogin() {
        String urlHost = this.settings.getConfig("APP_MOBILE_URL_TIME_HOST");
        String urlCallback = this.settings.getConfig("APP_MOBILE_URL_CALLBACK");
        String url = urlHost.replace("[RedirectURL]", urlCallback);
        openLoginPage(url);
    }

    protected void openLoginPage(String url) {
        final String urlCallback = this.settings.getConfig("APP_MOBILE_URL_CALLBACK");
        final JsBridge bridge = new JsBridge();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Solo la pagina del callback lleva su URL al puente
                if (url.startsWith(urlCallback)) {
                    bridge.callbackUrl = url;
                    // Runs inside the page and calls JsBridge.setVisible with the page's own
                    // location.
                    webView.loadUrl("javascript: window.CallToAnAndroidFunction.setVisible(window.location.href)");
                }
            }
        });

        // Registered before loadUrl because an added interface is only exposed to pages loaded
        // afterwards.
        this.webView.addJavascriptInterface(bridge, "CallToAnAndroidFunction");
        this.webView.loadUrl(url);
    }

    protected String parsePhoneNumber(String payload) {
        String result = null;
        try {
            JSONObject json = new JSONObject(payload);
            // Keeps all but the first three characters, so abc123 gives 123; a missing key returns
            // null.
            result = json.getString("phone_number").substring(3);
            System.out.println(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns only the decoded middle segment; the dot is escaped because split takes a regex, and
     * input with no dot throws.
     */
    protected String decodeJwtPayload(String jwt) {
        String[] segments = jwt.split("\\.");
        String rawHeader = segments[0];
        String rawPayload = segments[1];
        String header = new String(Base64.decode(rawHeader, Base64.URL_SAFE));
        String payload = new String(Base64.decode(rawPayload, Base64.URL_SAFE));
        return payload;
    }


    protected class JsBridge {
        String lastUrl = "";
        /**
         * Volatile because onPageFinished writes it on the main thread while setVisible reads it
         * on the bridge thread.
         */
        volatile String callbackUrl;

        @JavascriptInterface
        public void setVisible(String url) {
            // Se ignora la URL que no es la del callback que termino de cargar
            if (!url.equals(this.callbackUrl)) {
                return;
            }
            this.lastUrl = url;
            // Each callback gets its own worker, and get blocks the bridge thread for at most 3
            // seconds; both network requests must finish within that, or the task is cancelled and
            // onLoginFailure runs.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<String> task = executor.submit(new CallbackTask(this.lastUrl));
            try {
                String phoneNumber = task.get(3, TimeUnit.SECONDS);
                if (phoneNumber != null) {
                    onLoginSuccess(phoneNumber);
                }
                else {
                    onLoginFailure();
                }
            }
            catch(Exception e) {
                task.cancel(true);
                onLoginFailure();
            }
            executor.shutdownNow();
        }
    }

    protected class CallbackTask implements Callable<String> {
        final String url;

        public CallbackTask(String url) {
            this.url = url;
        }

        /**
         * Any failure along the chain ends in null: an empty string from requestIdToken, for
         * example, makes decodeJwtPayload throw on the missing second segment, which is caught
         * here.
         */
        public String fetchPhoneNumber() {
            String result = null;
            try {
                URL url = new URL(this.url);
                Map<String, String> params = parseQuery(url);
                String authCode = params.get("code");
                String payload = requestIdToken(authCode);
                String jwt = decodeJwtPayload(payload);
                result = parsePhoneNumber(jwt);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public String call() {
            return this.fetchPhoneNumber();
        }
    }
}
