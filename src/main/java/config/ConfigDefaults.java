package config;

/** The default loader configuration. */
public final class ConfigDefaults {
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
