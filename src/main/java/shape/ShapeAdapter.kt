package shape

/** Gives the listener for a shape request. */
interface ShapeAdapter {
    fun create(request: ShapeRequest): ShapeListener
}
