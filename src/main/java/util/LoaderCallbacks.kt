package util

import app.loader.ImageLoader

/**
 * System callbacks (memory trim, connectivity) of one image loader.
 */
class LoaderCallbacks(@JvmField val loader: ImageLoader)
