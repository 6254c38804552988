/*
 * An AsyncTask. doInBackground fetches url with the shared OkHttp client, streams the body into a
 * temp file, unpacks it into the target folder, and reports whether the temp file could then be
 * deleted. Progress updates and the result run on the main thread: they write to the detail
 * activity's download button or show a network-error toast. The target name comes from the
 * activity's dataBean at the time the task runs.
 */
package themestore;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.model.x.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a theme's zip (a ".tmp" file beside it) and unpacks it into the folder dir + themeName, where the preview
 * and "Mine" read it, showing the percentage on the detail page's download button; when done the button reads "Preview".
 */
public final class ThemeDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    private static final OkHttpClient CLIENT = com.lib.request.Request.PLAIN_CLIENT;
    public final Context context;
    public final String url;
    public final String dir;
    public final ThemeDetailActivity activity;

    public ThemeDownloadTask(Context context, String url, String dir, ThemeDetailActivity activity) {
        this.context = context;
        this.url = url;
        this.dir = dir;
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File target = new File(dir + activity.getDataBean().themeName);
        File temp = new File(target.getPath() + ".tmp");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A reply that is not successful fails before any folder or file is created.
            if (!response.isSuccessful()) {
                return false;
            }
            // Creates dir if it is absent, since the temp file is written beside the target.
            target.getParentFile().mkdirs();
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // published. For example, 4096 of 16384 bytes gives 25.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            files.FileImporter.unzip(temp, target.getPath());
            // The zip is removed after unpacking, and the result is whether that delete succeeded.
            return temp.delete();
        } catch (Exception e) {
            // On any exception, including network and unzip errors, a partly written temp file is
            // removed.
            temp.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.getBinding().downloadButton.setCurrentText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            // The button's text becomes its preview label.
            activity.getBinding().downloadButton.setCurrentText(activity.getBinding().downloadButton.getTextPreview());
        } else {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }
}
