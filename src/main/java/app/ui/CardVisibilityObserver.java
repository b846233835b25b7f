/*
 * Shows the home screen's promo card when the observed value becomes true and the bootstrap client
 * config is present with is_accept set.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.tortatia.mutils.ClientConfig;

public final class CardVisibilityObserver implements Observer {
    public final HomeFragment fragment;

    public CardVisibilityObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isVisible = (Boolean) obj;
        HomeFragment hf = fragment;
        // A null or false value leaves the card as it is; this observer never hides it.
        if (isVisible != null && isVisible) {
            app.ads.AppBootstrap instance = app.ads.AppBootstrap.instance;
            instance.getClass();
            ClientConfig cfg = app.ads.AppBootstrap.clientConfig;
            if (cfg != null && cfg.is_accept) {
                hf.binding.cardPromo.setVisibility(View.VISIBLE);
            }
        }
    }
}
