package launcher.clicks

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** One purchase attempt; it keeps the purchases that Play reported as bought. */
class PurchaseFlow {
    @JvmField
    val purchases = ArrayList<Purchase>()

    companion object {
        /** Keeps the purchased items of an OK update; any other response is only logged. */
        @JvmStatic
        fun handlePurchases(flow: PurchaseFlow, result: BillingResult?, list: List<*>?) {
            if (result == null || result.responseCode != BillingClient.BillingResponseCode.OK || list == null) {
                Log.w("PurchaseFlow", "purchase not completed: " + result?.responseCode)
                return
            }
            for (item in list) {
                val purchase = item as Purchase
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) flow.purchases.add(purchase)
            }
        }
    }
}
