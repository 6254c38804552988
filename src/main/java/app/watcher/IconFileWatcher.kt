package app.watcher

import android.os.FileObserver
import java.io.File

/**
 * Watches one folder and runs callback whenever an entry in it is created, deleted or renamed.
 * kind 1 watches the folder's own entries only.
 */
class IconFileWatcher(val callback: () -> Unit, path: String, val kind: Int) :
    FileObserver(File(path), CREATE or DELETE or MOVED_FROM or MOVED_TO) {
    override fun onEvent(event: Int, path: String?) {
        callback()
    }
}
