package decoding

/**
 * Decoder factory on the platform image decoder (API 29+).
 */
class PlatformDecoder
