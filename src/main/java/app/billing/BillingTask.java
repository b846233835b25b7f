/*
 * Runs one of two billing jobs, chosen by mode: mode 0 (built with a reason) notifies the
 * manager's registered purchase handlers, and mode 1 (built with only the manager) asks the
 * manager's billing client to start a connection.
 */
package app.billing;

import app.ads.CallbackHandler;
import app.ui.BillingHandler;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class BillingTask implements Runnable {
    public final int mode;
    public final BillingManager manager;

    public BillingTask(BillingManager manager) {
        this.mode = 1;
        this.manager = manager;
    }

    public BillingTask(BillingManager manager, String reason) {
        this.mode = 0;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                BillingManager manager = this.manager;
                // Weak references whose handlers were collected are pruned first, so the loop
                // walks only live or just-cleared entries; a referent cleared in between still
                // yields null and is skipped.
                manager.removeClearedListeners();
                Iterator it = manager.listeners.iterator();
                while (it.hasNext()) {
                    BillingHandler handler = (BillingHandler) ((WeakReference) it.next()).get();
                    if (handler != null) {
                        // Each handler's failure is swallowed, so one throwing handler cannot stop
                        // the rest from being notified.
                        try {
                            handler.onPurchaseUpdate();
                        } catch (Throwable unused) {
                        }
                    }
                }
                return;
            default:
                BillingManager manager2 = this.manager;
                manager2.getClass();
                CallbackHandler callbackHandler = new CallbackHandler(manager2, 9);
                // The result of the connection attempt is delivered to the new CallbackHandler
                // built around this manager.
                manager2.billingClient.startConnection(callbackHandler);
                return;
        }
    }
}
