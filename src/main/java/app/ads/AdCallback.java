/*
 * Receives the outcome of a rewarded-ad request: onRewarded when a reward arrives, onFailed
 * otherwise.
 */
package app.ads;

public interface AdCallback {
    void onRewarded();
    void onFailed();
}
