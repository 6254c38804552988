package common

import android.content.Context
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import com.galnerel.edit.studio.bean.Texture
import com.google.gson.Gson
import java.io.File

/**
 * The icon studio's decoration, texture and global settings, kept in one JSON file
 * (files/icon_studio/config.json). The editor sheets change these objects in place and call save.
 */
object ConfigStore {
    private const val FILE_NAME = "icon_studio/config.json"

    private class Saved(
        val global: Global = Global(),
        val decorations: ArrayList<Decoration> = arrayListOf(Decoration()),
        val texture: Texture = Texture()
    )

    private var saved: Saved? = null

    val global: Global get() = saved!!.global
    val decorations: ArrayList<Decoration> get() = saved!!.decorations
    val texture: Texture get() = saved!!.texture

    /** Reads the file once; a missing or unreadable file gives the defaults. */
    @JvmStatic
    fun load(context: Context): ConfigStore {
        if (saved == null) {
            val file = File(context.filesDir, FILE_NAME)
            saved = try {
                if (file.exists()) Gson().fromJson(file.readText(), Saved::class.java) else null
            } catch (e: Exception) {
                null
            } ?: Saved()
        }
        return this
    }

    @JvmStatic
    fun save(context: Context) {
        load(context)
        val file = File(context.filesDir, FILE_NAME)
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(saved))
    }
}
