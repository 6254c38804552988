/*
 * Base for the editor bottom sheets that sets the dialog window's dim to zero, so the screen
 * behind the sheet stays fully visible.
 */
package app.decor

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0f)
        }
    }
}
