package app.decode

/** What a pending bitmap decode works on: the asset, the listener to tell, and the part (Rect) wanted. */
class DecodeRequest(
    @JvmField val asset: Any?,
    @JvmField val listener: Any?,
    @JvmField val rect: Any?
)
