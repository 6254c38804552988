package rewardads;

/** The store theme a rewarded ad would unlock. */
public class ThemeInfo {
    public final String themeName;

    public ThemeInfo(String themeName) {
        this.themeName = themeName;
    }
}
