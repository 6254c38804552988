/*
 * A dialog fragment with one button that opens the system content picker for images. When the user
 * picks an image, its bytes are copied into the type's folder under the app's external files dir.
 * The dialog closes after the picker returns, whether or not an image was picked.
 */
package w4

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.model.x.launcher.R
import java.io.File

/**
 * Imports a picked image into the icon studio's <external files>/icon_studio/<type> folder
 * ("texture" or "decoration"), where the editor sheets look for images by name.
 */
class ImageSelectDialog : DialogFragment() {
    /**
     * Must be set before the user picks, because it names the sub-folder that the image is written
     * to.
     */
    var type: String = ""

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            importImage(uri)
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lib_image_select_container, container, false)
        view.findViewById<View>(R.id.pick_image).setOnClickListener { picker.launch("image/*") }
        return view
    }

    private fun importImage(uri: Uri) {
        val context = requireContext()
        // mkdirs creates the missing parent folders too, and does nothing when the folder already
        // exists.
        val folder = File(context.getExternalFilesDir(null), "icon_studio/$type")
        folder.mkdirs()
        // The name is the current time in milliseconds with no extension, so imports made at
        // different moments do not overwrite each other.
        val target = File(folder, "import_" + System.currentTimeMillis())
        // When the resolver returns no stream, nothing is copied. Both streams are closed by use,
        // even if the copy throws.
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
    }
}
