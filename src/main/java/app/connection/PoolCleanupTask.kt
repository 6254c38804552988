package app.connection

import taskqueue.NamedRunnable
import util.Util

class PoolCleanupTask(@JvmField val pool: ConnectionPool, name: String) : NamedRunnable(name, true) {

    /**
     * Returns nanos to wait before the next run: 0 to run again at once, -1 when the pool holds no
     * connections.
     */
    override fun cleanup(): Long {
        // One timestamp serves every connection, so the durations compare fairly and the later
        // identity check can rebuild it exactly.
        val currentNanos: Long = System.nanoTime()

        var currentIdle = 0
        var activeCycles = 0

        // Find the longest idle connection.
        var idleFromAll: Long = Long.MIN_VALUE
        var longIdleCycle: PooledConnection? = null
        for (activeCycle in pool.connections) {
            // Each connection is locked while read so its allocations and idle time cannot change
            // mid-check.
            synchronized(activeCycle) {
                // If the connection is in use, keep searching.
                if (pool.idleDuration(activeCycle, currentNanos) > 0) {
                    activeCycles++
                } else {
                    currentIdle++

                    val idleDurationNanos = currentNanos - activeCycle.idleAtNanos
                    if (idleDurationNanos > idleFromAll) {
                        idleFromAll = idleDurationNanos
                        longIdleCycle = activeCycle
                    }
                }
            }
        }
        val keepAliveDurationNanos =
            pool.keepAliveNanos
        if ((idleFromAll >= keepAliveDurationNanos) || (currentIdle > pool.maxIdleConnections)) {
            // Evict the longest idle connection unless it was picked up in the meantime.
            synchronized(longIdleCycle!!) {
                if (longIdleCycle!!.allocations.isNotEmpty()) {
                    return 0
                } else if (longIdleCycle!!.idleAtNanos + idleFromAll != currentNanos) {
                    return 0
                }
                // Marked before removal so no new stream is started on it; the socket is closed
                // after the lock is released.
                longIdleCycle!!.noNewStreams = true
                pool.connections.remove(longIdleCycle!!)
            }
            Util.closeQuietly(longIdleCycle!!.socket!!)

            // Nothing is left to clean up once the pool is empty.
            if (pool.connections.isEmpty()) {
                pool.cleanupQueue.cancelAll()
            }
            return 0
        } else if (currentIdle > 0) {
            // A connection will be ready to evict soon.
            return keepAliveDurationNanos - idleFromAll
        } else if (activeCycles > 0) {
            // All connections are in use; check again after the keep-alive duration.
            return keepAliveDurationNanos
        }
        // No connections, idle or in use.
        return -1
    }
}
