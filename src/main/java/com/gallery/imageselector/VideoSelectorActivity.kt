package com.gallery.imageselector

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks a video with the system picker and returns it: RESULT_OK with the uris in "extra_select_uris", or
 * nothing when the picker was left without a choice.
 */
class VideoSelectorActivity : ComponentActivity() {
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent(), androidx.work.impl.MultiCallback(this, 8)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) picker.launch("video/*")
    }

    fun onUrisSelected(uris: ArrayList<Uri>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_select_uris", uris))
        finish()
    }
}
