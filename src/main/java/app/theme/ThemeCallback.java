package app.theme;

/** Told when the provider saved the tab's first mask option: that option becomes the applied one. */
public class ThemeCallback {
    private final ThemeTabsData tab;

    public ThemeCallback(ThemeTabsData tab) {
        this.tab = tab;
    }

    public void onSuccess() {
        tab.appliedMask = tab.maskOptions.get(0);
    }
}
