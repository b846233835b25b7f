package app.ads;

public final class RewardedLoadTask implements Runnable {
    public final AdManager manager;
    public final int kind;

    public RewardedLoadTask(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.rewarded != null) manager.rewarded.loadAd();
    }
}
