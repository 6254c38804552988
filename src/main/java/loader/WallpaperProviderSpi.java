package loader;

/** Service interface of wallpaper-provider plugins, found with ServiceLoader. */
public interface WallpaperProviderSpi {
}
