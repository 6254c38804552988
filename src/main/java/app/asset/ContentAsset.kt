package app.asset

import android.net.Uri
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** An image asset behind a content URI. */
class ContentAsset(@JvmField val uri: Uri) {
    companion object {
        /** Runs the bitmap work of content assets, one task at a time. */
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
