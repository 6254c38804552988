package app.util

object FloatUtils {
    /** value, raised to min when below it. */
    @JvmStatic
    fun atLeast(value: Float, min: Float): Float = if (value < min) min else value
}
