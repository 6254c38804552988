package androidx.work.impl

object i {
    @JvmStatic
    fun WorkLauncher.b(target: StartStopToken) {
        // default reason when none is passed
        this.stopWork(target, -512)
    }

    /**
     * The token is started with null runtime extras.
     */
    @JvmStatic
    fun WorkLauncher.a(target: StartStopToken) {
        this.startWork(target, null)
    }

    @JvmStatic
    fun WorkLauncher.c(target: StartStopToken, reason: Int) {
        this.stopWork(target, reason)
    }
}
