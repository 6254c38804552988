package b1;

import com.android.billingclient.api.BillingFlowParams;
import java.util.ArrayList;

/** The products of a purchase about to be launched. */
public class ProductState {
    public ArrayList<Object> items = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BillingFlowParams toBillingParams() {
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList((ArrayList) items)
                .build();
    }
}
