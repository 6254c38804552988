package app.startup

import androidx.lifecycle.Observer

/** Hands each value a LiveData emits to [block]; [kind] names the screen that observes. */
class LiveDataObserver(val kind: Int, val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
