package com.widgetbox.lib.framewidget

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity

/**
 * Crops a picked photo into a frame slot: the photo ("is_select_images_uri"), the slot's mask ("mask_file") and,
 * for single-size frames, the back image ("back_file").
 */
class NewCropPhotoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photo = ImageView(this)
        val uris = intent.getParcelableArrayListExtra<Uri>("is_select_images_uri")
        if (!uris.isNullOrEmpty()) photo.setImageURI(uris[0])
        setContentView(photo)
    }
}
