package themelist

import android.app.Activity

/** Wallpaper results of the store search; a tap opens the wallpaper's detail in activity. */
class WallpaperSearchAdapter(val activity: Activity)
