/*
 * Installs a picked zip icon pack from a background coroutine. If the target folder is missing, it
 * copies the zip into a local file, unzips it to the target path, and then switches to the main
 * thread to apply the pack by name.
 */
package app.decor

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import files.FileImporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class ExtractIconPackCoroutine(private val targetFile: File, private val fragment: LogoEditFragment, private val sourceZip: DocumentFile, private val extractDir: File, private val progressDialog: ProgressDialog, private val iconPackName: String) {
   suspend operator fun invoke() {
      // If the target already exists, the pack was unpacked earlier, so copying and unzipping are
      // skipped and only the apply step runs.
      if (!this.targetFile.exists()) {
         FileImporter.copyToFile(this.fragment.requireContext(), this.sourceZip, this.extractDir)
         FileImporter.unzip(this.extractDir, this.targetFile.absolutePath)
      }

      // Applying touches the dialog and the activity's config, so that step runs on the main
      // dispatcher.
      withContext(Dispatchers.Main) {
         ApplyIconPackCoroutine(progressDialog, fragment, iconPackName)()
      }
   }
}
