// Declaration of com.google.android.ump.UserMessagingPlatform (UMP, not served here): the listener type a dead role implements.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }
}
