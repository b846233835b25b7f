package app.crashreport;

import app.billing.BillingManager;
import app.ui.BillingHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Delivers the loaded products on the main thread: kind 7 to one listener, kind 8 to every live listener of the BillingManager. */
public final class DelayedCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final ArrayList list;

    public DelayedCallback(int kind, Object target, ArrayList list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((BillingHandler) target).onProductsReady(list);
            return;
        }
        BillingManager manager = (BillingManager) target;
        manager.removeClearedListeners();
        for (WeakReference<BillingHandler> ref : manager.listeners) {
            BillingHandler handler = ref.get();
            if (handler == null) continue;
            try {
                handler.onProductsReady(list);
            } catch (Throwable ignored) {
            }
        }
    }
}
