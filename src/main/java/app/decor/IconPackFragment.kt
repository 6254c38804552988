/*
 * Dialog with rounded corners that lists the icon packs to choose from. The Default entry always
 * comes first. After it come the .zip files in the iconpack folder of the directory tree whose URI
 * is saved in preferences. Taps go through the adapter lambda to ReceiverFunction with this
 * fragment, and callback must be set by whoever opens the dialog.
 */
package app.decor

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.model.x.launcher.R
import databinding.IconPackSelectBinding
import java.io.File

class IconPackFragment : DialogFragment() {
    lateinit var binding: IconPackSelectBinding
    lateinit var adapter: IconPackAdapter
    lateinit var callback: androidx.room.support.LoadCompletion
    /** Told the pack the user taps (androidx.room.ReceiverFunction kind 12): the callback its opener set. */
    val onItemSelectListener get() = callback
    /**
     * Its name is "Default", which installIconPack matches to apply the pack without unpacking
     * anything.
     */
    val defaultDir = DocumentFile.fromFile(File("Default"))

    /**
     * Absolute path of an icon_studio folder inside the shared Pictures directory.
     */
    val jalroVikDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").absolutePath

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val shapeDrawable = MaterialShapeDrawable().apply {
            // Converts 24 dp to pixels using the system density. For example, a density of 2.75
            // gives 66 px.
            val cornerSizePx = (24 * Resources.getSystem().displayMetrics.density).toInt()
            setCornerSize(AbsoluteCornerSize(cornerSizePx.toFloat()))
            setPaintStyle(Paint.Style.FILL)
            val context: Context? = requireContext()
            val surfaceColor = if (context == null) {
                Color.WHITE
            } else {
                // Resolves colorSurfaceBright from the theme, falling back to 0 if it is missing.
                // The TypedArray is recycled once read.
                val array = context.obtainStyledAttributes(intArrayOf(R.attr.colorSurfaceBright))
                val color = array.getColor(0, 0)
                array.recycle()
                color
            }
            setTint(surfaceColor)
        }
        // Replacing the window background with this shape gives the dialog its rounded, tinted
        // surface.
        dialog.window!!.setBackgroundDrawable(shapeDrawable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.lib_iconpack_select_layout, container, false)
        adapter = IconPackAdapter { androidx.room.ReceiverFunction(this, 12)(it) }
        binding.iconPackList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.iconPackList.adapter = adapter
        File("${ jalroVikDir }/iconpack/")
        // Preferences file "app_prefs" may hold a tree URI under icon_studio_dir_uri. The empty
        // default means no folder is known, which leaves directoryFile null.
        val preferences: SharedPreferences = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)


        val directoryUriString = preferences.getString("icon_studio_dir_uri", "")!!
        val directoryFile: DocumentFile? =
            if (directoryUriString.isNotEmpty()) {
                DocumentFile.fromTreeUri(requireContext(), Uri.parse(directoryUriString))
            } else {
                null
            }
        // A missing tree, a tree that no longer exists, or no iconpack child all give null, so
        // only Default is listed.
        val iconPackDir = directoryFile?.takeIf { it.exists() }?.findFile("iconpack")

        // Keeps only names ending in .zip. Entries with a null name fail the check and are
        // dropped.
        val packFiles = iconPackDir?.listFiles()
            ?.filter { file -> file.name?.endsWith(".zip") == true }


        // Default stays first, followed by the zips in the order listFiles returns them.
        if (packFiles != null) adapter.submitList(arrayListOf(defaultDir) + packFiles)
        else adapter.submitList(arrayListOf(defaultDir))

        return binding.root
    }
}
