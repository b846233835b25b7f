package com.tortatia.mutils.downloads;

import c4.b_2;

public class TokenResult {
    @b_2("guest_token")
    private String guest_token;

    public final String getGuestToken() {
        return guest_token;
    }
}
