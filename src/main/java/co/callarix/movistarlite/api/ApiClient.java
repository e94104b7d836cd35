/*
 * HttpClient for the mobile service endpoint whose requests carry a fresh access token.
 * requestWithToken computes the Saac code and fetches a token through TokenClient, storing both in
 * fields; execute then calls the overridden addDefaultHeaders, which copies them into the request
 * with a fixed channel value.
 */
package co.callarix.movistarlite.api;

import co.callarix.movistarlite.api.config.ConfigStore;
import co.callarix.movistarlite.api.model.TokenResponse;

public class ApiClient extends HttpClient {
    private String saacCode = "";
    private String authorization = "";
    private TokenClient tokenClient;

    public ApiClient() {
        this.setBaseUrl(ConfigStore.getInstance().getConfig("APP_MOBILE_SERVICE_ENDPOINT"));
        this.tokenClient = new TokenClient();
    }

    public String requestWithToken(String path, String query, HttpMethod method, String body) {
        try {
            // Both fields must be set before execute, since headers are added inside it; a null
            // TokenResponse makes getAccessToken throw here.
            this.saacCode = this.tokenClient.computeSaacCode(path);
            TokenResponse result = tokenClient.requestToken(path);
            this.authorization = "Bearer " + result.getAccessToken();
            return this.execute(path, query, method, body);
        }
        catch (Exception e) {
            throw e;
        }
    }

    @Override
    protected void addDefaultHeaders() {
        connection.addRequestProperty("Saac", this.saacCode);
        connection.addRequestProperty("Authorization", this.authorization);
        connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.addRequestProperty("Channel", "BotonAPP");
    }
}
