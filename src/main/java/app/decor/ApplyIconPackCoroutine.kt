/*
 * Finishes an icon-pack switch on the main thread by closing the progress dialog and storing a
 * copy of the activity's icon config with the new pack name.
 */
package app.decor

import android.app.ProgressDialog
import com.galnerel.edit.studio.MainActivity

internal class ApplyIconPackCoroutine(private val progressDialog: ProgressDialog, private val fragment: LogoEditFragment, private val iconPackName: String) {
   operator fun invoke() {
      this.progressDialog.dismiss()
      (this.fragment.context as MainActivity).iconConfig.value =
         (this.fragment.context as MainActivity).iconConfig.value!!
            .copy(iconPack = this.iconPackName)
   }
}
