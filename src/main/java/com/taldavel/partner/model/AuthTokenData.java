package com.taldavel.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the token refresh: the new access and refresh tokens under "authorization".
 */
public class AuthTokenData {

    @SerializedName("authorization")
    @Expose
    private Authorization authorization;

    public Authorization getAuthorization() {
        return authorization;
    }

    /**
     * The token pair the interceptor stores before retrying a request.
     */
    public static class Authorization {

        @SerializedName("access_token")
        @Expose
        private String access_token;
        @SerializedName("refresh_token")
        @Expose
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
