package recommend;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import device.CacheDirectoryProvider;

/** The recommendations loaded, and their files under <cache>/zmob_cache/<id>/ (logo.png, media.<ext>). */
public final class RecommendCache {
    public static final ArrayList<RecommendData> items = new ArrayList<>();

    private RecommendCache() {
    }

    public static File directory(Context context, String id) {
        String cache = CacheDirectoryProvider.getCacheDirectory(context);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        return new File(cache + File.separator + "zmob_cache" + File.separator + id);
    }

    /** The media file of a recommendation, or null while none is downloaded. */
    public static File findCachedFile(Context context, String id) {
        File dir = directory(context, id);
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.startsWith("media."));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** Parses the recommend response: a JSON array of {id, title, summary, logo, media, package}. */
    public static ArrayList<RecommendData> convert(Context context, String response) throws org.json.JSONException {
        ArrayList<RecommendData> list = new ArrayList<>();
        org.json.JSONArray array = new org.json.JSONArray(response);
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject o = array.getJSONObject(i);
            RecommendData data = new RecommendData();
            data.id = o.optString("id");
            data.title = o.optString("title");
            data.summary = o.optString("summary");
            data.logoUrl = o.optString("logo");
            data.mediaUrl = o.optString("media");
            data.packageName = o.optString("package");
            list.add(data);
        }
        return list;
    }

    /** Keeps data as the loaded recommendations and stores it in <cache>/recommend_data.json. */
    public static void save(Context context, ArrayList<RecommendData> data) throws java.io.IOException {
        items.clear();
        items.addAll(data);
        String cache = CacheDirectoryProvider.getCacheDirectory(context);
        try (java.io.Writer writer = new java.io.FileWriter(new File(cache, "recommend_data.json"))) {
            new com.google.gson.Gson().toJson(data, writer);
        }
    }
}
