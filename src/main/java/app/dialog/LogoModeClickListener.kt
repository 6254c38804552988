package app.dialog

import android.content.DialogInterface
import app.decor.BaseIconEditFragment
import editor.EditNotifier

/**
 * Item listener of the logo-mode dialog: the chosen row's mode (modes[which]) becomes the logo's
 * foreground-extraction mode and the preview redraws.
 */
class LogoModeClickListener(val kind: Int, val fragment: BaseIconEditFragment, val modes: IntArray) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.iconConfig!!.logo.mode = modes[which]
        EditNotifier.notifyChanged(fragment.requireContext())
        dialog.dismiss()
    }
}
