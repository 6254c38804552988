/*
 * Builds the texture settings sheet. onCreateView inflates the binding and gets an
 * IconFilesViewModel from a factory given "texture". It copies the texture's enabled flag,
 * rotation, scale, opacity, target bits and fill colour into switches, sliders and the swatch, and
 * attaches their listeners. It then puts textureAdapter on the texture strip. The texture must be
 * assigned before the view is created. Colour changes come back through updateColor, which redraws
 * the swatch and saves.
 */
package app.decor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.TextureConfigBottomContainerBinding
import com.galnerel.edit.studio.bean.Texture
import com.model.x.launcher.R
import app.startup.LiveDataObserver
import w0.EditorSupport

class TextureConfigFragment : BaseSheetFragment() {
    lateinit var binding: TextureConfigBottomContainerBinding
    /**
     * Twenty texture names, each wrapped in an OptionsItem with 0 as its resource value.
     */
    val baseItems = listOf(
        "texture01",
        "texture02",
        "texture03",
        "texture04",
        "texture05",
        "texture06",
        "texture07",
        "texture08",
        "texture09",
        "texture10",
        "texture11",
        "texture12",
        "texture13",
        "texture14",
        "texture15",
        "texture16",
        "texture17",
        "texture18",
        "texture19",
        "texture20",
    )
        .map { OptionsItem(it, 0) }
    /**
     * Built when the fragment object is constructed, before any view exists, so the same adapter
     * is reused each time onCreateView runs.
     */
    val textureAdapter: TextureAdapter =
        TextureAdapter(this, androidx.room.support.LoadCompletion(this, 11))

    /**
     * Read throughout onCreateView, so it must be assigned first, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var texture: Texture

    lateinit var viewModel: IconFilesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextureConfigBottomContainerBinding.inflate(

            inflater,
            container,
            false
        )
            .also {
                viewModel = ViewModelProvider(
                    this,
                    AppViewModelFactory(requireActivity().application, "texture")
                )[IconFilesViewModel::class.java]
            }

        with(binding.enabledSwitch) {
            isChecked = texture.enabled
            setOnCheckedChangeListener(TextureCheckListener(this@TextureConfigFragment, 0))
        }
        // One listener shared by the three sliders below.
        val delegate = androidx.work.impl.MultiCallback(this@TextureConfigFragment, 14)

        with(binding) {
            // Rotation goes into the slider unchanged, with no offset: 90 gives progress 90.
            rotationSlider.seekLayout.progressBar.setProgress(texture.rotation.toInt())
            // Scale 0.5 gives (0.5+0.5)*100 = 100, and scale 0 gives 50.
            scaleSlider.seekLayout.progressBar.progress = ((texture.scale + 0.5f) * 100).toInt()
            // Opacity comes from the fill. toInt drops any fraction, so 72.9 gives 72.
            opacitySlider.seekLayout.progressBar.progress = texture.fill.opacity.toInt()
        }
        // The random rotation toggle is looked up inside the rotation slider. If no such view is
        // found, the ?. skips this setup.
        binding.rotationSlider
            .findViewById<CompoundButton>(R.id.random_rotation)
            ?.run {
                isChecked = texture.randomRotation
                setOnCheckedChangeListener(TextureCheckListener(this@TextureConfigFragment, 1))
            }
        with(binding.primaryTargetSwitch) {
            // Bit value 1 of the target mask drives the primary switch. A target of 257 checks it,
            // and 256 does not.
            val isFill: Boolean = (texture.target and 1) > 0
            setChecked(isFill)
            setOnCheckedChangeListener(TextureFillCheckListener(this@TextureConfigFragment, 1))
        }
        with(binding.secondaryTargetSwitch) {
            // Bit value 256 drives the secondary switch, independent of bit value 1.
            val isFill: Boolean = (texture.target and 256) > 0
            setChecked(isFill)
            setOnCheckedChangeListener(TextureCheckListener(this@TextureConfigFragment, 2))
        }

        with(binding) {
            rotationSlider.listener = delegate
            scaleSlider.listener = delegate
            opacitySlider.listener = delegate
        }



        binding.textureRv.run {
            setLayoutManager(LinearLayoutManager(this@TextureConfigFragment.context, LinearLayoutManager.HORIZONTAL, false))
            adapter = textureAdapter
        }

        binding.fillColorView.run {
            // hexCode must have a first entry that Color.parseColor accepts, such as #RRGGBB, or
            // this throws.
            setBackgroundColor(Color.parseColor(texture.fill.hexCode.get(0)))
            setOnClickListener(TextureClickListener(this@TextureConfigFragment, 1))
        }
        binding.importButton.setOnClickListener(TextureClickListener(this@TextureConfigFragment, 0))
        with(binding.fillColorSwitch) {
            setChecked(texture.fillColor)
            setOnCheckedChangeListener(TextureFillCheckListener(this@TextureConfigFragment, 0))
        }

        // Bound to viewLifecycleOwner, so delivery stops when this view is destroyed.
        viewModel.files.observe(viewLifecycleOwner, LiveDataObserver(2, androidx.room.ReceiverFunction(
            this@TextureConfigFragment,
            13
        )))
        return binding.root
    }

    /** The colour picker changed texture.fill: the swatch is redrawn and the change saved. */
    fun updateColor() {
        // Reads the same first hexCode entry as the setup in onCreateView, so the swatch matches
        // the new fill.
        binding.fillColorView.setBackgroundColor(Color.parseColor(texture.fill.hexCode[0]))
        EditorSupport.saveFile(requireContext())
    }

}
