package com.widgetbox.lib.framewidget

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Crops a picked photo into a frame slot: the photo ("is_select_images_uri"), the slot's mask ("mask_file") and,
 * for single-size frames, the back image ("back_file").
 */
class NewCropPhotoActivity : ComponentActivity() {
    /** Shows the photo being cropped. */
    lateinit var cropView: ImageView

    /** Another photo, picked by tapping the crop view, goes to CallbackDispatcher kind 22. */
    @Suppress("UNCHECKED_CAST")
    val photoPicker = registerForActivityResult(
        ActivityResultContracts.GetContent(), app.core.CallbackDispatcher(this, 22) as ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photo = ImageView(this)
        cropView = photo
        val uris = intent.getParcelableArrayListExtra<Uri>("is_select_images_uri")
        if (!uris.isNullOrEmpty()) loadImages(uris)
        photo.setOnClickListener { photoPicker.launch("image/*") }
        setContentView(photo)
    }

    /** Shows the first of the given photos for cropping. */
    fun loadImages(uris: List<Uri>) {
        if (uris.isNotEmpty()) cropView.setImageURI(uris[0])
    }
}
