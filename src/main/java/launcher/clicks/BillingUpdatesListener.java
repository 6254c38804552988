package launcher.clicks;

/** Told when a PurchaseFlow's billing client is set up. */
public interface BillingUpdatesListener {
    void onBillingClientSetupFinished();
}
