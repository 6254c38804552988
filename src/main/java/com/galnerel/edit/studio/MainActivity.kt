package com.galnerel.edit.studio

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.room.ReceiverFunction
import androidx.room.ReceiverSupplier
import app.decor.DecorationConfigFragment
import app.decor.EffectOption
import app.decor.LogoEffectFragment
import app.decor.ShapeEditFragment
import app.decor.TextureConfigFragment
import app.startup.LauncherStartCoroutine
import com.galnerel.edit.studio.bean.IconConfig
import com.model.x.launcher.R
import common.ConfigStore
import iconpack.IconPackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.HomeUiState

/**
 * The icon studio's editor screen. It edits one IconConfig, named by the "config" extra: the logo
 * effects in its grid (LogoEffectFragment), and the background shape, texture and decoration sheets
 * from its buttons. The sheets open on its fragment manager and change that config.
 */
class MainActivity : AppCompatActivity() {
    val iconConfig = MutableLiveData<IconConfig>()

    /** What the studio home shows now. */
    val _homeUiState = MutableStateFlow(HomeUiState())

    /** The home state as the screen reads it (ReceiverSupplier 11); ReceiverFunction 11 updates it. */
    @Suppress("UNCHECKED_CAST")
    val homeUiState: StateFlow<HomeUiState> get() = ReceiverSupplier(this, 11).invoke() as StateFlow<HomeUiState>

    /** Picks the studio's working folder; the choice is kept in "app_prefs"/"icon_studio_dir_uri". */
    val folderPicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), androidx.work.impl.MultiCallback(this, 0)::onActivityResult)

    /** The bundled decoration drawables, and the icon-pack options fetched at start-up. */
    val iconPackManager = IconPackManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_studio_main)
        lifecycleScope.launch { homeUiState.collect { findViewById<TextView>(R.id.studio_title).text = it.title } }
        iconConfig.value = IconConfig(intent.getStringExtra("config") ?: "")
        // the loaded config names what the home shows: its title, or a new pack's
        ReceiverFunction(this, 11).invoke(HomeUiState(iconConfig.value!!.title.ifEmpty { getString(R.string.studio_new_icon_pack) }))
        val effects = LogoEffectFragment()
        // The rows LogoEffectFragment opens a sheet for, by name; the last one asks for the logo mode.
        val effectRows = arrayListOf("Logo", "Color", "Shadow", "InnerShadow", "LongShadow", "Stroke", "Blur")
            .mapTo(ArrayList()) { EffectOption(it, it, R.drawable.studio_effect_option) }
        effectRows.add(EffectOption("第三方前景图", "Logo mode", R.drawable.studio_effect_option))
        effects.updateItems(effectRows)
        iconConfig.observe(this) { effects.iconConfig = it }
        supportFragmentManager.beginTransaction().replace(R.id.studio_container, effects).commit()
        findViewById<View>(R.id.studio_shape).setOnClickListener {
            ShapeEditFragment().apply { background = iconConfig.value!!.background }
                .show(supportFragmentManager, "ShapeEditBottomSheetFragment")
        }
        findViewById<View>(R.id.studio_texture).setOnClickListener {
            TextureConfigFragment().apply { texture = ConfigStore.load(this@MainActivity).texture }
                .show(supportFragmentManager, "TextureConfigBottomSheetFragment")
        }
        findViewById<View>(R.id.studio_decoration).setOnClickListener {
            val store = ConfigStore.load(this)
            DecorationConfigFragment().apply {
                decorations = store.decorations
                decoration = decorations[0]
                global = store.global
                iconPackManager = this@MainActivity.iconPackManager
            }.show(supportFragmentManager, "DecorationConfigBottomSheetFragment")
        }
        findViewById<View>(R.id.studio_folder).setOnClickListener { folderPicker.launch(null) }
        // The studio's start-up jobs run in this screen's lifecycle scope.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = LauncherStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
