package app.decor

/** The host of an option grid; told which option was tapped. */
interface OnOptionSelectedListener {
    fun onOptionSelected(option: EffectOption)
}
