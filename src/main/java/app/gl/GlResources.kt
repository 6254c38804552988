package app.gl

/** The GL objects (textures, buffers) a cache entry keeps alive; empty until something is drawn. */
class GlResources {
    @JvmField
    val textures = ArrayList<Int>()
}
