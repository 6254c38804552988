package com.galnerel.edit.studio

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.startup.LauncherStartCoroutine
import com.galnerel.edit.studio.bean.IconConfig
import com.model.x.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.HomeUiState

/**
 * The icon studio's editor screen. It edits one IconConfig, named by the "config" extra; the
 * editor sheets open on its fragment manager and change that config.
 */
class MainActivity : AppCompatActivity() {
    val iconConfig = MutableLiveData<IconConfig>()

    /** What the studio home shows now. */
    val _homeUiState = MutableStateFlow(HomeUiState())

    /** Picks the studio's working folder; the choice is kept in "app_prefs"/"icon_studio_dir_uri". */
    val folderPicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), androidx.work.impl.f_2(this, 0)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_studio_main)
        iconConfig.value = IconConfig(intent.getStringExtra("config") ?: "")
        // The studio's start-up jobs run in this screen's lifecycle scope.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = LauncherStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
