/*
 * Handles taps on the logo's effect options by opening the matching editor sheet or a mode dialog.
 * Each sheet is given an object from iconConfig.logo to edit in place. The fragment names itself
 * as host when it is constructed. iconConfig must be set before any option is chosen, because
 * every branch except the mode dialog dereferences it with !!.
 */
package app.decor

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.bean.ColorInfo
import app.dialog.LogoModeClickListener

class LogoEffectFragment: BaseIconEditFragment(), OnOptionSelectedListener {
    init {
        host = this@LogoEffectFragment
    }

    override fun onOptionSelected(option: EffectOption) {
        // Options are matched by exact name; an unknown name does nothing.
        when (option.name) {
            "Logo" -> {
                val logo = iconConfig!!.logo
                LogoEditFragment().apply {
                    this.logo = logo
                    show(this@LogoEffectFragment.childFragmentManager, "LogoDisplayBottomSheetFragment")
                }
            }
            "Color" -> {
                // Guarantees a first color so the sheet always has one to edit. Only colors[0] is
                // edited here.
                if (iconConfig!!.logo.colors.isEmpty()) {
                    iconConfig!!.logo.colors.add(ColorInfo())
                }

                val colorInfo: ColorInfo = iconConfig!!.logo.colors[0]
                ColorEditFragment().apply {
                    this.colorInfo = colorInfo
                    show(this@LogoEffectFragment.childFragmentManager, "ColorEditBottomSheetFragment")
                }
            }
            "Shadow" -> {
                // This branch and the InnerShadow, LongShadow and Stroke branches turn the effect
                // on before showing its sheet. Logo, Color and Blur change no enabled flag.
                iconConfig!!.logo.shadow.enabled = true

                val shadow = iconConfig!!.logo.shadow
                ShadowBottomFragment().apply {
                    this.shadow = shadow
                    show(this@LogoEffectFragment.childFragmentManager, "ShadowBottomSheetFragment")
                }
            }
            "InnerShadow" -> {
                iconConfig!!.logo.innerShadow.enabled = true

                val shadow = iconConfig!!.logo.innerShadow
                ShadowBottomFragment().apply {
                    this.shadow = shadow
                    show(this@LogoEffectFragment.childFragmentManager, "ShadowBottomSheetFragment")
                }
            }
            "LongShadow" -> {
                iconConfig!!.logo.longShadow.enabled = true

                val shadow = iconConfig!!.logo.longShadow
                // Reuses the shadow sheet's tag, even though the sheet class differs.
                LongShadowEditFragment().apply {
                    this.shadow = shadow
                    show(this@LogoEffectFragment.childFragmentManager, "ShadowBottomSheetFragment")
                }
            }
            "Stroke" -> {
                iconConfig!!.logo.stroke.enabled = true

                val stroke = iconConfig!!.logo.stroke
                StrokeBottomFragment().apply {
                    this.stroke = stroke
                    show(this@LogoEffectFragment.childFragmentManager, "StrokeBottomSheetFragment")
                }
            }
            "Blur" -> {
                val blur = iconConfig!!.logo.blur
                BlurEditFragment().apply {
                    this.blur = blur
                    show(this@LogoEffectFragment.childFragmentManager, "BlurBottomSheetFragment")
                }
            }
            "第三方前景图" -> {
                // logoModes[i] is the mode used for the i-th label, so both arrays must keep the
                // same length and order.
                val logoModes = intArrayOf(0, 1, 2, 3, 4, 5, 6)
                val logoModeNames = arrayOf(
                    "只有描边", "轮廓提取前景图",
                    "原图灰阶图上色","Sobel白色背景线条","Sobel提取描边","第三方图标延伸裁剪",
                    "第三方图标延伸裁剪，不取前景图"
                )
                // setItems passes the tapped position to the listener, which is built with
                // logoModes.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Select Logo Mode")
                    .setItems(logoModeNames, LogoModeClickListener(1, this, logoModes))
                    .show()
            }
        }
    }
}
