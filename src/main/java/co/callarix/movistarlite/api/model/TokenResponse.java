/*
 * Gson's SerializedName maps the JSON field access_token onto accessToken, which stays null if
 * that field is absent
 */
package co.callarix.movistarlite.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Respuesta del servicio de token
 */
public class TokenResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
