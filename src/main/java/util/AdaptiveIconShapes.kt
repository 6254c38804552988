package util

import app.jalrovik.model.AdaptiveIconShape

/** The built-in mask of this key, or null when no mask has it. */
fun String.toAdaptiveIconShape(): AdaptiveIconShape? = AdaptiveIconShape.forKey(this)
