package storage

import com.jallevia.launcher.LauncherApplication
import com.welrovan.theme.ThemeFileUtils
import java.io.File

/** Where store themes are kept on the device. */
object ThemeStorage {
    /** The themes folder, ending in a separator. */
    val themeDir: String
        get() = ThemeFileUtils.downloadDir(LauncherApplication.getContext()).path + File.separator
}
