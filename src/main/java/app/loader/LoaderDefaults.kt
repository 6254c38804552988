package app.loader

/**
 * Default request settings; [extras] holds the loader switches keyed by [DataUri] and [DecoderKeys].
 */
class LoaderDefaults(@JvmField val extras: Extras = Extras.EMPTY)
