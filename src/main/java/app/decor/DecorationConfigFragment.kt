/*
 * Builds the decoration settings sheet. onCreateView inflates the binding and gets an
 * IconFilesViewModel from a factory given "decoration". It then sets up the reorderable decoration
 * strip and calls initControls. initControls copies the current decoration's values into the
 * switches, sliders, preset strip and colour swatch, and attaches their listeners. The decoration,
 * the decorations list, the global settings and the icon pack manager are lateinit fields that
 * must be assigned before the view is created. The adapters and listeners reach back into them
 * through the fragment. Colour changes come back through updateColor, which refreshes and saves.
 */
package app.decor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.DecorationConfigBottomContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import com.model.x.launcher.R
import iconpack.IconPackManager
import java.util.ArrayList
import app.startup.LiveDataObserver
import w0.EditorSupport

class DecorationConfigFragment : BaseSheetFragment() {
    lateinit var binding: DecorationConfigBottomContainerBinding
    /**
     * The decoration being edited. initControls reads it, so it must be assigned before
     * onCreateView runs, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var decoration: Decoration
    /**
     * DecorationListAdapter reads this while binding rows, so it must be set before the strip
     * draws.
     */
    lateinit var iconPackManager: IconPackManager
    lateinit var decorationAdapter: DecorationAdapter
    lateinit var viewModel: IconFilesViewModel
    /**
     * The list behind the decoration strip. The adapter gets a copy, while the row-tap, long-press
     * and drag handlers get this list itself.
     */
    lateinit var decorations: ArrayList<Decoration>
    lateinit var decorationListAdapter: DecorationListAdapter
    /**
     * Supplies the shuffle flag shown by the shuffle switch.
     */
    lateinit var global: Global
    /**
     * Six bundled presets for the horizontal preset strip, each a name paired with its drawable.
     * initControls submits this list to DecorationAdapter.
     */
    val defaultDecorations = arrayListOf(
        OptionsItem("decoration01", R.drawable.decoration01),
        OptionsItem("decoration02", R.drawable.decoration02),
        OptionsItem("decoration03", R.drawable.decoration03),
        OptionsItem("decoration04", R.drawable.decoration04),
        OptionsItem("decoration05", R.drawable.decoration05),
        OptionsItem("decoration06", R.drawable.decoration06)
    )

    private fun initControls() {
        binding.shuffleSwitch.setChecked(global.shuffle_decoration)
        binding.shuffleSwitch.setOnCheckedChangeListener(DecorationCheckListener(this@DecorationConfigFragment, 0))
        // One listener object is shared by all five sliders below.
        val delegate = androidx.work.impl.MultiCallback(this@DecorationConfigFragment, 13)
        // Slider progress is an offset of the stored rotation: rotation -90 gives progress 90, and
        // 0 gives 180.
        binding.rotationSlider.seekLayout.progressBar.progress = decoration.rotation.toInt() + 180
        // Scale 1.0 gives 1.0*100-50 = 50, and 0.5 gives 0. toInt truncates any fraction.
        binding.scaleSlider.seekLayout.progressBar.progress = (decoration.scale * 100f - 50f).toInt()
        binding.opacitySlider.seekLayout.progressBar.progress = decoration.opacity.toInt()
        // An offset of 0 maps to 50, so dx -0.5 gives 0 and dx 0.25 gives 75. dy uses the same
        // formula.
        binding.offsetXSlider.seekLayout.progressBar.progress = (decoration.offset.dx * 100.0f + 50.0f).toInt()
        binding.offsetYSlider.seekLayout.progressBar.progress = (decoration.offset.dy * 100.0f + 50.0f).toInt()

        // target is a bit mask: bit value 256 drives the secondary switch and bit value 1 the
        // primary one. So 257 turns both on, and 0 turns neither on.
        val isAnimationOn: Boolean = (decoration.target and 256) > 0
        binding.secondaryTargetSwitch.run {
            isChecked = isAnimationOn
            setOnCheckedChangeListener(ShadowCheckListener(this@DecorationConfigFragment, 1))
        }

        val isFill: Boolean = (decoration.target and 1) > 0
        binding.primaryTargetSwitch.run {
            isChecked = isFill
            setOnCheckedChangeListener(DecorationCheckListener(this@DecorationConfigFragment, 2))
        }

        binding.displayModeSwitch.run {
            // Only displaymode 1 checks the switch; every other value leaves it off.
            isChecked = (decoration.displaymode == 1)
            setOnCheckedChangeListener(ShadowCheckListener(this@DecorationConfigFragment, 0))
        }

        with(binding) {
            rotationSlider.listener = delegate
            scaleSlider.listener = delegate
            opacitySlider.listener = delegate
            offsetXSlider.listener = delegate
            offsetYSlider.listener = delegate
        }

        binding.presetRv.run {
            // The strip scrolls horizontally in normal order, not reversed.
            setLayoutManager(LinearLayoutManager(this@DecorationConfigFragment.context, LinearLayoutManager.HORIZONTAL, false))

            decorationAdapter = DecorationAdapter(
                this@DecorationConfigFragment,
                DecorationObserver(this@DecorationConfigFragment, 1)
            )
            decorationAdapter.submitList(defaultDecorations)
            setAdapter(decorationAdapter)
        }

        binding.fillColorSwitch.run {
            isChecked = decoration.fillColor
            setOnCheckedChangeListener(DecorationCheckListener(this@DecorationConfigFragment, 1))
        }

        binding.fillColorView.run {
            // hexCode[0] must be a colour string that Color.parseColor accepts, such as #RRGGBB,
            // or this line throws IllegalArgumentException.
            setBackgroundColor(Color.parseColor(decoration.fill.hexCode[0]))
            setOnClickListener(DecorationClickListener(this@DecorationConfigFragment, 1))
        }

        binding.importButton.setOnClickListener(DecorationClickListener(this@DecorationConfigFragment, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is fetched in also, right after inflation, so it exists before the
        // observer below uses it.
        binding = DecorationConfigBottomContainerBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // Scoped to this fragment, so the same instance survives configuration changes and is
            // cleared when the fragment is finally destroyed.
            viewModel = ViewModelProvider(
                this@DecorationConfigFragment,
                AppViewModelFactory(requireActivity().application, "decoration")
            ).get(IconFilesViewModel::class.java)
        }

        binding.decorationRv.run {
            // The adapter gets a copy of decorations, not the list itself. DecorationDragCallback
            // swaps both lists together so their order stays the same.
            decorationListAdapter = DecorationListAdapter(
                this@DecorationConfigFragment,
                context,
                ArrayList(decorations),
                androidx.work.impl.model.DecorationRowTap(decorations, this@DecorationConfigFragment, this, 1),
                androidx.room.support.DecorationLongPress(decorations, this, this@DecorationConfigFragment, 1)
            ).also {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = it
            }
            // Adds drag reordering to the strip. The callback keeps the trailing add cell fixed
            // and saves the new order after each move.
            val itemTouchHelper =
                ItemTouchHelper(DecorationDragCallback(
                    decorationListAdapter,
                    decorations,
                    this@DecorationConfigFragment
                ))
            itemTouchHelper.attachToRecyclerView(this)
        }

        // Runs once the binding and the decoration strip exist. It fills and wires the remaining
        // views.
        initControls()
        // Observing with viewLifecycleOwner stops updates when this view is destroyed, even while
        // the fragment itself lives on.
        viewModel.files.observe(viewLifecycleOwner, LiveDataObserver(1, DecorationObserver(this@DecorationConfigFragment, 0)))
        return binding.root
    }

    /** The colour picker changed decoration.fill: the swatch is redrawn and the change saved. */
    fun updateColor() {
        androidx.room.ReceiverSupplier(this, 14).invoke()
        // Persists the changed fill through EditorSupport.
        EditorSupport.saveFile(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the root view has no parent View, there is no sheet container to look up, so the
        // method returns.
        val parent = view.parent as? View ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
    }
}
