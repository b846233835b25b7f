// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package rewards;

public class RewardSession {
    public Listener listener;

    public interface Listener {
        void onUserEarnedReward();
    }
}
