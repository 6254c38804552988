/*
 * Toggles the theme store's test mode. It persists the state, updates ThemeLatestFragment's static
 * flag, reloads the theme config, shows a toast and reloads the feed view.
 */
package app.jalrovik.listener2

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import com.welrovan.theme.store.config.ThemeConfigService
import compat.ToastCompat

class TestModeCheckListener(val fragment: ThemeLatestFragment, val context: Context) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
            .putBoolean("theme_test_mode", isChecked)
            .apply()

        ThemeLatestFragment.testMode = isChecked
        ThemeConfigService.loadConfig(fragment.requireContext())
        // The toast uses the constructor's context, while the preferences and the config reload
        // use the fragment's context.
        val toast = Toast.makeText(
            context,
            if (isChecked) "测试模式已开启" else "测试模式已关闭",
            Toast.LENGTH_SHORT
        )
        val sdk = Build.VERSION.SDK_INT
        // The toast goes through ToastCompat only on API 24 and 25 (Android 7.0 and 7.1). Other
        // levels show it directly.
        if (sdk == Build.VERSION_CODES.N || sdk == Build.VERSION_CODES.N_MR1) {
            ToastCompat.patch(toast)
        }
        toast.show()
        fragment.feedView?.reload()
    }
}
