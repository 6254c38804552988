package services

/**
 * Decoder factories provided by service targets; [kind] picks the list.
 */
class DecoderServices(@JvmField val kind: Int)
