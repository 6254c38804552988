/*
 * Handles the download of the test theme directory config. On success the file's text is saved raw
 * to preferences and then parsed for its theme name array. A spinner update is posted when the
 * number of names changes. The downloaded file is deleted on both success and error.
 */
package app.jalrovik.listener2

import android.content.Context
import android.preference.PreferenceManager
import com.lib.request.Request
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref

class ThemeDownloadCallback(
    val file: File, val context: Context,
    val holder: Ref.ObjectRef<Array<String>>,
    val fragment: ThemeLatestFragment,
) : Request.DownloadCallback {
    override fun onProgress(current: Long, total: Long) {}
    override fun onSuc() {
        val text = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { it.readText() }
        // The raw text is stored before parsing, so text that fails to parse is still kept.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("test_themes_dir_cfg", text)
            .apply()
        try {
            val root = JSONObject(text)
            val themes = root.optJSONArray("theme")
            val currTestThemeNames = ArrayList<String>()
            for (i in (0 until themes.length())) {
                currTestThemeNames.add(themes.optString(i))
            }
            val names = currTestThemeNames.toTypedArray()
            // Only the count is compared, so a list of the same length with different names posts
            // nothing.
            if (names.size != holder.element.size) {
                fragment.binding.themeSpinner.post(androidx.webkit.internal.PostedStep(fragment, 3, context, names))
            }

        } catch (e: Throwable) {
            // a broken config is ignored
        }

        try {
            file.delete()
        } catch (t: Throwable) {
            // ignored
        }
    }

    override fun onError() {
        try {
            file.delete()
        } catch (t: Throwable) {
            // ignored
        }

    }
}
