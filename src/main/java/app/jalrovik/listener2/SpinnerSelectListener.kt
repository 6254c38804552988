/*
 * Handles spinner selections in two modes chosen by type. Type 0 stores the chosen test theme name
 * in default preferences and reloads the theme config. Any other type switches a color between
 * Normal, Linear and Radius fills: it shows the matching controls and resizes the color's hexCode
 * and colorSource lists. It then records the position, notifies the editor and redraws the
 * preview.
 */
package app.jalrovik.listener2

import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import com.galnerel.edit.studio.bean.ColorInfo
import com.welrovan.theme.store.config.ThemeConfigService
import app.decor.ColorEditFragment
import editor.EditNotifier
import kotlin.jvm.internal.Ref

/**
 * For type 0, target is a ThemeLatestFragment and extra holds theme names. For other types, target
 * is the list of type names indexed by position and extra is a ColorEditFragment.
 */
class SpinnerSelectListener(val type: Int, val target: Any, val extra: Any) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val fragment = target as ThemeLatestFragment
                val holder = extra as Ref.ObjectRef<Array<String>>
                val arr = holder.element
                val context = fragment.requireContext()
                // Position indexes the theme name array directly, so the array has to hold the
                // spinner's entries in the same order.
                val themeName = arr[position]
                // The name is written before the config reload. apply() updates the in-memory
                // preferences at once and saves to disk later.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("theme_test_theme_name", themeName)
                    .apply()
                ThemeConfigService.loadConfig(fragment.requireContext())
            }
            else -> {
                val typeName = target as List<String>
                val fragment = extra as ColorEditFragment
                // A name other than the three known ones changes no view or list, and only the
                // type, notify and preview steps below run.
                when (typeName[position]) {
                    "Normal" -> {
                        fragment.binding.let { binding ->
                            binding.layoutGradient.visibility = View.GONE
                            binding.gradientLabel.visibility = View.GONE
                        }
                        // A plain fill keeps one entry. An empty list gets opaque white, and a
                        // two-entry gradient keeps its first color, so [#FF112233, #FF000000]
                        // becomes [#FF112233]. Lists of three or more entries stay as they are.
                        if (fragment.colorInfo.hexCode.isEmpty()) {
                            fragment.colorInfo.hexCode = arrayListOf("#FFFFFFFF")
                        } else if (fragment.colorInfo.hexCode.size == 2) {
                            fragment.colorInfo.hexCode = arrayListOf(fragment.colorInfo.hexCode[0])
                        }

                        // colorSource is trimmed or seeded by the same rules, with FIXED as the
                        // seed.
                        if (fragment.colorInfo.colorSource.isEmpty()) {
                            fragment.colorInfo.colorSource = arrayListOf(ColorInfo.FIXED)
                        } else if (fragment.colorInfo.colorSource.size == 2) {
                            fragment.colorInfo.colorSource = arrayListOf(fragment.colorInfo.colorSource[0])
                        }

                    }
                    "Linear" -> {
                        fragment.binding.let { binding ->
                            binding.layoutGradient.visibility = View.VISIBLE
                            binding.gradientLabel.visibility = View.VISIBLE
                            binding.angleTitle.visibility = View.VISIBLE
                            binding.angleSeekBar.visibility = View.VISIBLE
                            binding.angleValue.visibility = View.VISIBLE

                            binding.radiusTitle.visibility = View.GONE
                            binding.radiusSeekBar.visibility = View.GONE
                            binding.radiusValue.visibility = View.GONE
                        }
                        // A gradient needs two stops, so a single color gets opaque black as its
                        // second: [#FF112233] becomes [#FF112233, #FF000000]. Empty or longer
                        // lists are left alone.
                        if (!fragment.colorInfo.hexCode.isEmpty() && fragment.colorInfo.hexCode.size == 1) {
                            fragment.colorInfo.hexCode = arrayListOf(fragment.colorInfo.hexCode[0], "#FF000000")
                        }
                        if (!fragment.colorInfo.colorSource.isEmpty() && fragment.colorInfo.colorSource.size == 1) {
                            fragment.colorInfo.colorSource = arrayListOf(fragment.colorInfo.colorSource[0], ColorInfo.FIXED)
                        }
                    }
                    "Radius" -> {
                        fragment.binding.let { binding ->
                            binding.layoutGradient.visibility = View.VISIBLE
                            binding.gradientLabel.visibility = View.VISIBLE

                            // Radius mirrors Linear, except that the radius controls replace the
                            // angle controls.
                            binding.angleTitle.visibility = View.GONE
                            binding.angleSeekBar.visibility = View.GONE
                            binding.angleValue.visibility = View.GONE

                            binding.radiusTitle.visibility = View.VISIBLE
                            binding.radiusSeekBar.visibility = View.VISIBLE
                            binding.radiusValue.visibility = View.VISIBLE
                        }


                        if (!fragment.colorInfo.hexCode.isEmpty() && fragment.colorInfo.hexCode.size == 1) {
                            fragment.colorInfo.hexCode = arrayListOf(fragment.colorInfo.hexCode[0], "#FF000000")
                        }
                        if (!fragment.colorInfo.colorSource.isEmpty() && fragment.colorInfo.colorSource.size == 1) {
                            fragment.colorInfo.colorSource = arrayListOf(fragment.colorInfo.colorSource[0], ColorInfo.FIXED)
                        }
                    }
                }

                // The stored type is the spinner position, not the name, so the order of entries
                // in the type list defines the saved value.
                fragment.colorInfo.type = position
                EditNotifier.notifyChanged(fragment.requireContext())
                fragment.updatePreview()
            }
        }
    }

    /**
     * Clearing the selection changes nothing for any type.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (type) {
            0 -> {
            }
            else -> {

            }
        }
    }
}
