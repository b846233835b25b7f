// Declaration of Play Billing's logging transport (renamed internal): sends nothing.
package billinglog;

import com.google.android.gms.internal.play_billing.zzhe;

public class EventTransport {
    public Object transport;
    public boolean disabled;

    public void send(zzhe event) {
    }
}
