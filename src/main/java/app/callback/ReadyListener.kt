package app.callback

/** Told once the thing it waits for is ready. */
interface ReadyListener {
    fun onReady()
}
