package app.seekbar

/** Makes the target that a page at index shows into. */
abstract class SeekBarHandler {
    abstract fun createTarget(index: Int, flag: Boolean): Any?
}
