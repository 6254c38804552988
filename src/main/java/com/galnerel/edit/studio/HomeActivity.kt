/*
 * Builds the home screen, which shows icon packs in a three-column grid. onCreate inflates the
 * view binding, applies window insets to the root view, gets the HomeViewModel and attaches the
 * adapter. It observes iconPacks before calling loadIconPacks, so the loaded packs reach the
 * observer. Both buttons get listeners built from this activity and a number.
 */
package com.galnerel.edit.studio

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.ReceiverFunction
import app.jalrovik.listener2.ClickDispatcher
import app.iconmark.DispatchClickListener
import app.startup.IconPackAdapter
import app.startup.LiveDataObserver
import com.model.x.launcher.R
import common.InsetsListener
import databinding.LibHomeActivityBinding
import viewmodel.HomeViewModel

class HomeActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LibHomeActivityBinding
    lateinit var viewModel: HomeViewModel

    companion object {
        // Names of the icon packs
        @JvmField
        val iconPackNames = arrayOf(
            "MyIconPack 1",
            "MyIconPack 2",
            "MyIconPack 3"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Inflate the layout
        binding = LibHomeActivityBinding.inflate(layoutInflater)
        // Must come before findViewById, so that R.id.main is looked up in the inflated layout.
        setContentView(binding.root)

        // 2. Enable Edge-to-Edge UI
        enableEdgeToEdge()

        // 3. Apply edge-to-edge padding
        val rootLayout = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsListener(25))

        // 4. Initialize ViewModel
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // 5. Setup RecyclerView (3 columns for icon pack grid)
        val adapter = IconPackAdapter(this)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@HomeActivity, 3)
            // Inside apply, the bare name adapter means the local val, so this.adapter sets the
            // RecyclerView's property.
            this.adapter = adapter
        }

        // 6. Observe LiveData
        viewModel.iconPacks.observe(this, LiveDataObserver(0, ReceiverFunction(this, 10)))

        // 7. Load icon packs in the view model's scope
        viewModel.loadIconPacks()

        // 8. Setup Add Button
        binding.addButton.setOnClickListener(DispatchClickListener(this, 16))

        // 9. Setup Settings Button
        binding.settingsButton.setOnClickListener(ClickDispatcher(this, 17))
    }
}
