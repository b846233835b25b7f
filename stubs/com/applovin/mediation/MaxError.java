// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX SDK, not served here): an error with a message.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
