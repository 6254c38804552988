/*
 * Turns one ProductDetails, plus an offer token when one is set, into the per-product parameters
 * of a Play Billing flow. Set details before calling build.
 */
package b1;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

/** Collects one product (and its offer token, for a subscription) of a billing flow. */
public class LayerPairHolder {
    public ProductDetails details;
    public String offerToken;

    /**
     * Neither argument is stored, so a new holder starts with null details and a null token.
     */
    public LayerPairHolder(int kind, boolean flag) {
    }

    public void setDetails(ProductDetails details) {
        this.details = details;
    }

    public BillingFlowParams.ProductDetailsParams build() {
        BillingFlowParams.ProductDetailsParams.Builder builder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // A null token leaves the builder without an offer token.
        if (offerToken != null) {
            builder.setOfferToken(offerToken);
        }
        return builder.build();
    }
}
