package adevents;

/** Callbacks of a rewarded ad: shown, and reward earned. Both do nothing unless overridden. */
public class Analytics {
    public void onAdShow() {
    }

    public void onAdReward() {
    }
}
