package app.tasks

import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PoolDefaults {
    /** Runs the connection pools' cleanup on daemon threads, made as needed and dropped after 60 s idle. */
    @JvmField
    val executor: Executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()) { r ->
        Thread(r, "ConnectionPool cleanup").apply { isDaemon = true }
    }
}
