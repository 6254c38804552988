package config

import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.shape.IconShapeOption
import com.android.customization.model.stroke.IconStrokeOption

/** The icon pack customisation in use: decorations, stroke and shapes, named by the pack's id. */
data class IconPackConfig(
    var id: String? = null,
    var decOptions: MutableList<IconDecOption> = mutableListOf(),
    var iconStroke: IconStrokeOption? = null,
    var shapes: List<IconShapeOption>? = null,
)
