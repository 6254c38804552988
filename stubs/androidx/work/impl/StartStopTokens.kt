// Stand-in for WorkManager's androidx.work.impl token classes (WorkManager is not on the class path; the app
// reaches it only through its plumbing function objects). Called members only.
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId

class StartStopToken(val id: WorkGenerationalId)

/** One token per generational id; legacy mode is kept only as a flag. */
class StartStopTokens private constructor(val legacy: Boolean) {
    private val tokens = HashMap<WorkGenerationalId, StartStopToken>()

    fun tokenFor(id: WorkGenerationalId): StartStopToken = synchronized(tokens) { tokens.getOrPut(id) { StartStopToken(id) } }

    fun remove(id: WorkGenerationalId): StartStopToken? = synchronized(tokens) { tokens.remove(id) }

    companion object {
        @JvmStatic
        fun create(): StartStopTokens = StartStopTokens(false)

        @JvmStatic
        fun create(legacy: Boolean): StartStopTokens = StartStopTokens(legacy)
    }
}

interface WorkLauncher {
    fun startWork(token: StartStopToken, runtimeExtras: Any?)

    fun stopWork(token: StartStopToken, reason: Int)
}
