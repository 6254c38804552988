/*
 * Static WorkLauncher shortcuts for Java callers: startWork sends null as its second argument, and
 * both stop helpers end in the two-argument stopWork.
 */
package androidx.work.impl

object WorkLauncherDefaults {
    @JvmStatic
    fun WorkLauncher.stopWork(token: StartStopToken) {
        // default reason when none is passed
        this.stopWork(token, -512)
    }

    @JvmStatic
    fun WorkLauncher.startWork(token: StartStopToken) {
        this.startWork(token, null)
    }

    @JvmStatic
    fun WorkLauncher.stopWorkWithReason(token: StartStopToken, reason: Int) {
        this.stopWork(token, reason)
    }
}
