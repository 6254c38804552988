package shape

/** Asks for the listener of a shape. */
class ShapeRequest
