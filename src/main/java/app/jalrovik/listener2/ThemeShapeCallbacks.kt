package app.jalrovik.listener2

/** Callbacks of a ThemeShapeFragment; it keeps one for its lifetime. */
class ThemeShapeCallbacks(val fragment: ThemeShapeFragment)
