/*
 * Gson model exposing a response's guest_token value through a read-only getter.
 */
package com.tortatia.mutils.downloads;

import com.google.gson.annotations.SerializedName;

public class TokenResult {
    @SerializedName("guest_token")
    private String guest_token;

    public final String getGuestToken() {
        return guest_token;
    }
}
