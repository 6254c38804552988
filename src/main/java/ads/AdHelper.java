package ads;

import android.content.Context;

/**
 * The launcher's ad helper. Ads never show in this build: it loads nothing and shows nothing, it only keeps the
 * one instance the start-up work creates.
 */
public class AdHelper {
    /** The instance created on the first start-up. */
    public static AdHelper saveFirstConfig;
    /** Set once the first start-up created the helper. */
    public static boolean firstTaskRunFlag;

    private final Context mContext;

    public AdHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AdHelper getInstance(Context context) {
        if (saveFirstConfig == null) {
            saveFirstConfig = new AdHelper(context);
        }
        return saveFirstConfig;
    }

    /** Would preload the ads; ads never show here, so nothing is loaded. */
    public void prepare(Context context) {
    }
}
