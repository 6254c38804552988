package androidx.work.impl

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/**
 * Tokens are keyed by generational id, so each generation of a spec gets its own token.
 */
object e {
    @JvmStatic
    fun StartStopTokens.b(spec: WorkSpec) = this.tokenFor(spec.generationalId())

    @JvmStatic
    fun StartStopTokens.a(spec: WorkSpec) = this.remove(spec.generationalId())

    @JvmStatic
    fun c(): StartStopTokens = StartStopTokens.create()

    @JvmStatic
    fun d(hasLegacy: Boolean): StartStopTokens = StartStopTokens.create(hasLegacy)
}
