package toolbox

import beans.LiveWallpaperItem

/** A wallpaper the toolbox picker lists. */
class WallpaperEntry(val data: LiveWallpaperItem)
