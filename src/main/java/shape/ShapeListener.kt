package shape

/** Listens to a shape. */
interface ShapeListener
