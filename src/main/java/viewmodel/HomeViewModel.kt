package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** The icon studio's home: the names of the icon packs the app holds (files/icon_packs, see IconPackUtils). */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val iconPacks = MutableLiveData<List<String>>()

    /** Lists the pack folders, sorted by name, off the main thread, as the mutable list the home's observer takes. */
    fun loadIconPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            val dir = File(getApplication<Application>().filesDir, "icon_packs")
            val names = dir.listFiles()?.filter { it.isDirectory }?.map { it.name }?.sorted().orEmpty().toMutableList()
            iconPacks.postValue(names)
        }
    }
}
