/*
 * Applies a switch's checked state to one of six targets picked by type. The targets are the
 * wallpaper store's test mode, a chip, the edit-info activity, and the enabled flag of the blur,
 * long shadow or stroke effect.
 */
package app.jalrovik.listener2

import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import com.google.android.material.chip.Chip
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.config.WpaperConfigService
import app.decor.BlurEditFragment
import app.decor.LongShadowEditFragment
import app.decor.StrokeBottomFragment as StrokeEditFragment
import editor.EditNotifier
import toast.ToastUtil

class SwitchCheckListener(val target: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Test mode is persisted and mirrored into the static flag. A config reload
                // follows, then a toast naming the new state, then a reload of whichever store
                // views exist.
                val fragment = target as WallpaperStoreFragment
                PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                    .putBoolean("wallpaper_test_mode", isChecked)
                    .apply()

                WallpaperStoreFragment.testMode = isChecked
                WpaperConfigService.loadConfig(fragment.requireContext())
                ToastUtil.makeText(fragment.getContext(), Toast.LENGTH_SHORT, if (isChecked) "测试模式已开启" else "测试模式已关闭").show()
                fragment.latestView?.reload()
                fragment.categoryView?.reload()
                fragment.feedView?.reload()
            }
            1 -> {
                val chip = target as Chip
                // The chip copies the switch's state.
                chip.isChecked = isChecked
            }
            2 -> {
                val activity = target as EditInfoActivity
                activity.switchChecked = isChecked
            }
            3 -> {
                // Each effect case sets its enabled flag first and only then calls EditNotifier.
                val fragment = target as BlurEditFragment
                fragment.blur.enabled = isChecked
                EditNotifier.notifyChanged(fragment.requireContext())
            }
            4 -> {
                val shadow = target as LongShadowEditFragment
                shadow.shadow.enabled = isChecked
                EditNotifier.notifyChanged(shadow.requireContext())
            }
            else -> {
                // Any type other than 0 to 4 lands here, so the target then has to be a
                // StrokeBottomFragment or the cast fails.
                val stroke = target as StrokeEditFragment
                stroke.stroke.enabled = isChecked
                EditNotifier.notifyChanged(stroke.requireContext())
            }
        }
    }
}
