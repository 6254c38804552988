package app.loader

/**
 * Extras keys read when the decoders are set up.
 */
object DecoderKeys {
    @JvmField
    val parallelism: Any = "bitmapFactoryMaxParallelism"

    @JvmField
    val platformDecoderEnabled: Any = "imageDecoderEnabled"

    @JvmField
    val mode: Any = "decodeMode"
}
