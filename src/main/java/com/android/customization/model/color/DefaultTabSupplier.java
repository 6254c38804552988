package com.android.customization.model.color;

import java.util.function.Supplier;

/** The tab shown when none was chosen: the wallpaper tab (0) when a selected colour is a wallpaper colour, else the preset tab (1). */
public class DefaultTabSupplier implements Supplier<Integer> {
    private final ColorSectionController controller;

    public DefaultTabSupplier(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        for (Object selected : controller.selectedColors) {
            if (controller.wallpaperColorOptions.contains(selected)) {
                return 0;
            }
        }
        return 1;
    }
}
