/*
 * Exposes StartStopTokens helpers as static Java methods: tokenFor and remove key on a WorkSpec's
 * generational id, and both create overloads forward to StartStopTokens.create.
 */
package androidx.work.impl

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object StartStopTokensDefaults {
    @JvmStatic
    fun StartStopTokens.tokenFor(spec: WorkSpec) = this.tokenFor(spec.generationalId())

    @JvmStatic
    fun StartStopTokens.remove(spec: WorkSpec) = this.remove(spec.generationalId())

    @JvmStatic
    fun create(): StartStopTokens = StartStopTokens.create()

    @JvmStatic
    fun create(hasLegacy: Boolean): StartStopTokens = StartStopTokens.create(hasLegacy)
}
