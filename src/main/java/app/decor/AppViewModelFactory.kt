/*
 * Builds view models for the lifecycle library and hands the application and source name to each
 * IconFilesViewModel it creates.
 */
package app.decor

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppViewModelFactory(
    val application: Application,
    val sourceName: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a supertype of IconFilesViewModel, which still gets an
            // IconFilesViewModel; every other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(IconFilesViewModel::class.java) -> {
                IconFilesViewModel(application, sourceName) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
