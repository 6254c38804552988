package adjust

/** Told when a slider of the given type moves to a new value. */
interface ValueChangeListener {
    fun onValueChanged(type: String, value: Float)
}
