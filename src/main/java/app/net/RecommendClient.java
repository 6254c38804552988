package app.net;

import android.os.Bundle;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Posts a recommend request (the bundle's strings as form fields) and returns the body. */
public final class RecommendClient {
    /** The personalised recommend config. */
    public static String url = "https://recommend.example/personal/config.php";

    private RecommendClient() {
    }

    /** The response body, or null when the server answers with an error. */
    public static byte[] request(Bundle bundle) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            form.add(key, value != null ? value : "");
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = com.lib.request.Request.PLAIN_CLIENT.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        }
    }
}
