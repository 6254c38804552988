package app.loader

/**
 * A decoder factory with the number of decodes it may run at once.
 */
class DecoderEntry(@JvmField val decoder: Any, @JvmField val permits: Int)
