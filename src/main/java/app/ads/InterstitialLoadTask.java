package app.ads;

public final class InterstitialLoadTask implements Runnable {
    public final AdManager manager;
    public final int kind;

    public InterstitialLoadTask(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.interstitial != null) manager.interstitial.loadAd();
    }
}
