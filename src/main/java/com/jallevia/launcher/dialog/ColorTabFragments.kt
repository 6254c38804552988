/*
 * Builds the tab pages of the colour-icon sheet: a colour grid, a colour-variant grid, a shape
 * grid and a decorations page. Each page finds its sheet with requireParentFragment, so it must be
 * hosted as a child of ColorIconEditBottomDialogFragment, or the cast throws. Taps change the
 * sheet's shared state (selectColor, colorCache, selectedCache and a cache's iconPackConfig) and
 * then call updateTheme. The colour tab stores the picked colour in selectColor, and the variant
 * tab derives its colour from that value at tap time.
 */
package com.jallevia.launcher.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.customization.model.shape.IconShapeOption
import config.IconPackConfig
import com.model.x.launcher.R

/** The colour-icon sheet that holds a tab page. */
private val Fragment.sheet get() = requireParentFragment() as ColorIconEditBottomDialogFragment

/** The colour of an option's swatch drawable (its solid fill). */
private fun Fragment.swatchColor(option: ColorIconEditBottomDialogFragment.ColorOption): Int {
    val drawable = ContextCompat.getDrawable(requireContext(), option.iconRes)
    // A drawable that isn't a GradientDrawable, or that has no colour state list, yields
    // Color.GRAY.
    return (drawable as? GradientDrawable)?.color?.defaultColor ?: Color.GRAY
}

/** Previews the colour-adapted theme in the given colour on the icons. */
private fun ColorIconEditBottomDialogFragment.previewColour(color: Int) {
    // Clearing first leaves exactly one scheme in the list.
    colorCache.colorSchemes.clear()
    // Masking drops alpha before formatting: 0xFF3366CC becomes "3366CC".
    colorCache.colorSchemes.add(String.format("%06X", color and 0xFFFFFF))
    colorCache.flush()
    // colorCache becomes the selection before updateTheme runs, replacing a Default pick.
    selectedCache = colorCache
    updateTheme()
}

/** A grid of colour options; a tap hands the option on. */
class ColorOptionAdapter(
    private val options: List<ColorIconEditBottomDialogFragment.ColorOption>,
    private val onPick: (ColorIconEditBottomDialogFragment.ColorOption) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_option, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.requireViewById<ImageView>(R.id.color_icon_preview).setImageResource(option.iconRes)
        holder.itemView.requireViewById<TextView>(R.id.color_name).text = option.name
        // The listener is set on every bind, so a recycled holder hands on the option it now
        // shows.
        holder.itemView.setOnClickListener { onPick(option) }
    }

    override fun getItemCount() = options.size
}

/** Colour tab: the sheet's colour options; Default previews the default theme, any other its colour. */
open class ChooseThemeFragment : Fragment(R.layout.tab_color_content) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.color_recycler_view)
        list.layoutManager = GridLayoutManager(view.context, 4)
        list.adapter = ColorOptionAdapter(sheet.colorOptions) { option ->
            if (option.id == 1001) {
                sheet.selectedCache = sheet.defaultCache
                sheet.updateTheme()
            } else {
                sheet.selectColor = swatchColor(option)
                sheet.previewColour(sheet.selectColor)
            }
        }
    }
}

/**
 * Adds nothing and behaves as ChooseThemeFragment.
 */
class ChooseThemeFragmentV12 : ChooseThemeFragment()

/** Colour config tab: the chosen colour as is (Unicolor), its neighbour hue (Adjacent) or inverted (Invert). */
open class ColorConfigFragment : Fragment(R.layout.tab_color_config_content) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.color_config_recycler_view)
        list.layoutManager = GridLayoutManager(view.context, 3)
        list.adapter = ColorIconEditBottomDialogFragment.ColorConfigAdapter(sheet, sheet.colorConfigOptions) { option ->
            val color = sheet.selectColor
            sheet.previewColour(
                when (option.id) {
                    // Rotates the hue by 30 degrees and wraps: hue 350 becomes 380 % 360 = 20.
                    // Saturation and value are kept, and the result is opaque.
                    1006 -> FloatArray(3).also { Color.colorToHSV(color, it); it[0] = (it[0] + 30f) % 360f }.let { Color.HSVToColor(it) }
                    // inv flips all 32 bits, so 0xFF3366CC becomes 0x00CC9933, which previewColour
                    // formats as "CC9933".
                    1007 -> color.inv()
                    else -> color
                }
            )
        }
    }
}

/**
 * Adds nothing and behaves as ColorConfigFragment.
 */
class ColorConfigFragmentV20 : ColorConfigFragment()

class ColorConfigFragmentVvip : ColorConfigFragment()

/** Shape tab: a tap previews the icons in that shape. */
class IconShapeFragment : Fragment(R.layout.tab_shape_content) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shapes = listOf(
            IconShapeOption(getString(R.string.icon_shape_squircle), R.drawable.icon_shape_edit_shape_square_round, "squircle"),
            IconShapeOption(getString(R.string.icon_shape_round), R.drawable.icon_shape_edit_shape_circle, "circle"),
            IconShapeOption(getString(R.string.icon_shape_rounded_square), R.drawable.icon_shape_edit_shape_round_square, "round_square"),
            IconShapeOption(getString(R.string.icon_shape_teardrop), R.drawable.icon_shape_edit_shape_teardrop, "teardrop"),
        )
        val list = view.requireViewById<RecyclerView>(R.id.shape_recycler_view)
        list.layoutManager = GridLayoutManager(view.context, 4)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shape_option, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.requireViewById<ImageView>(R.id.shape_icon).setImageResource(shapes[position].drawableId)
                holder.itemView.setOnClickListener {
                    // With nothing selected, colorCache becomes the selection, so the shape is
                    // stored on the selected cache.
                    val cache = sheet.selectedCache ?: sheet.colorCache.also { sheet.selectedCache = it }
                    val pack = cache.iconPackConfig ?: IconPackConfig().also { cache.iconPackConfig = it }
                    // Replaces the whole list, so only the tapped shape is kept.
                    pack.shapes = listOf(shapes[position])
                    sheet.updateTheme()
                }
            }

            override fun getItemCount() = shapes.size
        }
    }
}

/** Stickers tab: the network decorations, as on the shape/decoration sheet; they go with the colour theme. */
open class StickerFragment : Fragment(R.layout.tab_decoration_content) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // colorCache takes colorThemeCache's icon pack config each time this page's view is
        // created, replacing any config that the shape tab set on colorCache.
        sheet.colorCache.iconPackConfig = sheet.colorThemeCache.iconPackConfig
        // Only fills an empty selection, so a Default pick or an earlier selection stays.
        if (sheet.selectedCache == null) sheet.selectedCache = sheet.colorCache
        ColorIconEditBottomDialogFragment.DecorationViewHolder(sheet, view)
    }
}

class StickerFragmentVvip : StickerFragment()
