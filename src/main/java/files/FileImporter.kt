package files

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/** Copies a picked document into app storage and unpacks zip archives. */
object FileImporter {
    /** Copies the document's bytes to target, creating its folder; an unreadable source throws. */
    @JvmStatic
    fun copyToFile(context: Context, source: DocumentFile, target: File) {
        target.parentFile?.mkdirs()
        context.contentResolver.openInputStream(source.uri)!!.use { input ->
            FileOutputStream(target).use { input.copyTo(it) }
        }
    }

    /**
     * Unpacks the zip file into targetDir. Entries whose path would leave targetDir are skipped.
     */
    @JvmStatic
    fun unzip(zipFile: File, targetDir: String) {
        val root = File(targetDir).canonicalFile
        root.mkdirs()
        ZipInputStream(zipFile.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(root, entry.name).canonicalFile
                if (out.path.startsWith(root.path + File.separator)) {
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }
}
