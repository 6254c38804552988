/*
 * Lists the two vertical layout orders and gives the names each one has in JSON.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import gravity.GravityCompanion;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum LayoutGravity {
    /**
     * Gson writes the value name and also accepts the alternates when reading, so "td" and
     * "TOP_BOTTOM" both parse to TOP_BOTTOM.
     */
    @SerializedName(value = "top_bottom", alternate = {"top-down", "td", "TOP_BOTTOM"}) TOP_BOTTOM,
    @SerializedName(value = "bottom_top", alternate = {"bottom-up", "bt", "BOTTOM_TOP"}) BOTTOM_TOP;

    public static final GravityCompanion Companion = new GravityCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
