/*
 * Holds one icon-pack entry parsed by Gson: an id, the pack name read from either JSON key, and
 * its color options.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorSubJson(
    val id: Int,
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    val icon_colors: List<ColorCustomOption>
)
