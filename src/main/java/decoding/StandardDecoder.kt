package decoding

/**
 * Decoder factory on BitmapFactory; always registered.
 */
class StandardDecoder
