package decoding

/**
 * Which decoder leads: the platform decoder is added in [primary] and [secondary] mode only.
 */
enum class DecodeMode {
    primary,
    secondary,
    standard,
}
