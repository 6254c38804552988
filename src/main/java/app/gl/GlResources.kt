package app.gl

/** The GL objects (textures, buffers) that a cache entry keeps alive. */
class GlResources
