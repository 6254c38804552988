/*
 * Bottom sheet that edits a Logo's rotation, offsets and size, and picks its icon pack. Every seek
 * bar, pack slider and pack list reports to one SeekBarHandler. To install a pack, installIconPack
 * shows a progress dialog. For packs other than Default, it then runs ExtractIconPackCoroutine on
 * the IO dispatcher, which hands the final step to ApplyIconPackCoroutine on the main thread.
 */
package app.decor

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import app.jalrovik.listener2.ClickDispatcher
import app.storage.IconPackUtils
import com.galnerel.edit.studio.bean.Logo
import databinding.LogoEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.SeekBarHandler
import java.io.File

class LogoEditFragment : BaseSheetFragment() {
	/**
	 * Must be set before the view is created, because onCreateView reads it at once.
	 */
	lateinit var logo: Logo
	lateinit var binding: LogoEditBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = LogoEditBinding.inflate(inflater, container, false)

		val handler = SeekBarHandler(this@LogoEditFragment)

		// Đặt giá trị ban đầu cho SeekLayout
		binding.logoRotate.seekLayout.progressBar.progress = logo.rotation.toInt() + 180
		// Rotation is shifted by 180, so -30 becomes 150. Offset fractions are scaled by 100
		// around a centre of 50 on a bar capped at 100, so a dx of 0.2 gives 70.
		binding.logoHorizontal.seekLayout.progressBar.progress = (50 + 100 * logo.offset.dx).toInt()
		binding.logoHorizontal.seekLayout.progressBar.max = 100
		binding.logoVertical.seekLayout.progressBar.progress = (50 + 100 * logo.offset.dy).toInt()
		binding.logoVertical.seekLayout.progressBar.max = 100
		// Size is a fraction scaled by 100, so 0.6 becomes 60.
		binding.logoSize.seekLayout.progressBar.progress = (100 * logo.size).toInt()

		// Đăng ký sự kiện xử lý
		binding.logoSize.listener = handler
		binding.logoRotate.listener = handler
		binding.logoHorizontal.listener = handler
		binding.logoVertical.listener = handler
		binding.packSlider.listener = handler
		binding.packList.listener = handler

		// The label always starts at Default, whatever pack the config currently holds.
		binding.currentIconPack.text = "\u5f53\u524dIconPack: Default"

		binding.packPicker.setOnClickListener(ClickDispatcher(this, 20))

		return binding.root
	}

	/**
	 * Unpacks the picked pack (once) into the app's icon packs (IconPackUtils, listed by the studio
	 * home) off the main thread, then makes it the config's icon pack. Default needs no unpacking.
	 */
	fun installIconPack(file: DocumentFile) {
		val context = requireContext()
		// The file must have a name. Only a trailing .zip is removed, so "Neon.zip" becomes "Neon"
		// and Default stays unchanged.
		val name = file.name!!.removeSuffix(".zip")
		val dialog = ProgressDialog.show(context, null, name)
		// Default has nothing to unpack, so it is applied right away on the main thread and the
		// dialog is closed there.
		if (name == "Default") {
			ApplyIconPackCoroutine(dialog, this, name)()
			return
		}
		// The pack unpacks into a folder named after it inside the icon-pack directory. The zip is
		// first copied under its full file name into the cache directory.
		val target = File(IconPackUtils.getIconPackDir(context), name)
		val copy = File(context.cacheDir, file.name!!)
		// lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
		lifecycleScope.launch(Dispatchers.IO) {
			ExtractIconPackCoroutine(target, this@LogoEditFragment, file, copy, dialog, name)()
		}
	}
}
