package app.decor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.imaging.BitmapBlurer
import app.watcher.IconFileWatcher
import java.io.File
import java.io.FileFilter

/**
 * Lists the images of icon_studio/<folder> under the app's external files directory (where
 * ImageSelectDialog imports them and the sheets' adapters read them by name). It relists them when
 * the watcher reports a change.
 */
class IconFilesViewModel(application: Application, folder: String) : AndroidViewModel(application) {
    val files = MutableLiveData<List<OptionsItem>>()
    val watcher: IconFileWatcher?
    val fileStore = BitmapBlurer().apply {
        context = application.applicationContext
    }

    init {
        // If getExternalFilesDir returns null, the path starts with "null", does not exist, and
        // gives an empty list.
        val filePath = application.getExternalFilesDir(null).toString() + "/icon_studio/$folder"
        loadFiles(filePath)

        val folderPath = getApplication<Application>().getExternalFilesDir(null).toString() + "/icon_studio/$folder"
        val callback = { loadFiles(folderPath) }
        val rootDir = File(folderPath)
        // Watching starts only if the folder exists at construction. A folder created later is not
        // watched.
        watcher = if (rootDir.exists()) {
            IconFileWatcher(callback, rootDir.absolutePath, 1).apply {
                startWatching()
            }
        } else null
    }

    /**
     * Only files become items, named after the file. A missing folder, or a null result
     * from listFiles, posts an empty list. postValue may be called off the main thread.
     */
    fun loadFiles(parentPath: String) {
        val parentFolder = File(parentPath)

        val listFiles =
            if (parentFolder.exists() && parentFolder.isDirectory) {
                parentFolder.listFiles(FileFilter {
                    it.isFile
                })?.map {
                    OptionsItem(it.name, 0)
                } ?: emptyList()
            } else emptyList()
        files.postValue(listFiles)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the watcher so its callback does not outlive this ViewModel.
        watcher?.stopWatching()
    }
}
