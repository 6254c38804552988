/*
 * Handles the theme list's action buttons. Type 0 opens a single-choice sort dialog, and any other
 * type opens search for themes.
 */
package app.jalrovik.listener2

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.model.x.launcher.R
import search.SearchLauncher

class ThemeActionListener(val fragment: ThemeLatestFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A detached fragment has no activity, so the click is dropped.
                val context = fragment.activity ?: return
                val builder = MaterialAlertDialogBuilder(context, R.style.Lib_M3_Light_Dialog)
                builder.setTitle(R.string.theme_sort)

                // These values, together with the context and fragment, go to the listener that
                // handles a row tap.
                val values = intArrayOf(0, 1, 2, 3)
                val array = context.resources.getStringArray(R.array.theme_sort_array)
                val prefs = context.getSharedPreferences(
                    "store_pref_file",
                    Context.MODE_PRIVATE
                )
                // The saved theme_latest_sort is used directly as the checked row index, with 0
                // when unset, so saved values and row positions coincide.
                val value = prefs.getInt("theme_latest_sort", 0)
                builder.setSingleChoiceItems(
                    array,
                    value,
                    DialogOptionClickListener(
                        values,
                        0,
                        context,
                        fragment
                    )
                )
                val background = builder.background
                // Rounded corners are set only when the builder's background is a
                // MaterialShapeDrawable; any other background is left as is.
                if (background is MaterialShapeDrawable) {
                    background.setCornerSize(context.resources.getDimension(R.dimen.round_corner_20))
                }
                builder.show()
            }
            else -> {
                SearchLauncher.start(fragment.requireContext(), "theme")
            }
        }
    }
}
