package com.widgetbox.lib.framewidget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.model.x.launcher.R
import java.io.File
import java.io.FileOutputStream

/**
 * Crops a picked photo into a frame slot: the photo ("is_select_images_uri"), the slot's mask ("mask_file") and,
 * for single-size frames, the back image ("back_file"). Done returns the cropped PNG file (result data).
 */
class NewCropPhotoActivity : ComponentActivity() {
    /** Shows the photo being cropped. */
    lateinit var cropView: ImageView

    /** The photo being cropped. */
    var photo: Uri? = null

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
        val done = Button(this)
        done.id = R.id.action
        done.setText(R.string.done)
        done.setOnClickListener { crop() }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(done)
        root.addView(photo, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }

    /** Shows the first of the given photos for cropping. */
    fun loadImages(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            photo = uris[0]
            cropView.setImageURI(uris[0])
        }
    }

    /** The photo, scaled to cover the mask and centred on it, keeps what the mask covers; its PNG is the result. */
    fun crop() {
        val picture = photo?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } } ?: return
        val mask = BitmapFactory.decodeFile(intent.getStringExtra("mask_file")) ?: picture
        val cropped = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cropped)
        val scale = maxOf(mask.width.toFloat() / picture.width, mask.height.toFloat() / picture.height)
        canvas.save()
        canvas.translate((mask.width - picture.width * scale) / 2, (mask.height - picture.height * scale) / 2)
        canvas.scale(scale, scale)
        canvas.drawBitmap(picture, 0f, 0f, null)
        canvas.restore()
        canvas.drawBitmap(mask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        val file = File(filesDir, "frame_crop_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
