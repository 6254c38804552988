package app.iconmark

/** A UI callback bound to the purchase flow it reports to. */
class UiTask(@JvmField val flow: Any?)
