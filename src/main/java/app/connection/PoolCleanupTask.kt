package app.connection

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task

class PoolCleanupTask(@JvmField val pool: ConnectionPool, name: String) : Task(name, true) {

    /**
     * Returns nanos to wait before the next run: 0 to run again at once, -1 when the pool holds no
     * connections.
     */
    override fun runOnce(): Long {
        // One timestamp serves every connection, so the durations compare fairly and the later
        // identity check can rebuild it exactly.
        val currentNanos: Long = System.nanoTime()

        var idleConnectionCount = 0
        var inUseConnectionCount = 0

        // Find the longest idle connection.
        var longestIdleDurationNanos: Long = Long.MIN_VALUE
        var longestIdleConnection: PooledConnection? = null
        for (connection in pool.connections) {
            // Each connection is locked while read so its allocations and idle time cannot change
            // mid-check.
            synchronized(connection) {
                // If the connection is in use, keep searching.
                if (pool.idleDuration(connection, currentNanos) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++

                    val idleDurationNanos = currentNanos - connection.idleAtNanos
                    if (idleDurationNanos > longestIdleDurationNanos) {
                        longestIdleDurationNanos = idleDurationNanos
                        longestIdleConnection = connection
                    }
                }
            }
        }
        val keepAliveDurationNanos =
            pool.keepAliveNanos
        if ((longestIdleDurationNanos >= keepAliveDurationNanos) || (idleConnectionCount > pool.maxIdleConnections)) {
            // Evict the longest idle connection unless it was picked up in the meantime.
            synchronized(longestIdleConnection!!) {
                if (longestIdleConnection!!.allocations.isNotEmpty()) {
                    return 0
                } else if (longestIdleConnection!!.idleAtNanos + longestIdleDurationNanos != currentNanos) {
                    return 0
                }
                // Marked before removal so no new stream is started on it; the socket is closed
                // after the lock is released.
                longestIdleConnection!!.noNewStreams = true
                pool.connections.remove(longestIdleConnection!!)
            }
            longestIdleConnection!!.socket!!.closeQuietly()

            // Nothing is left to clean up once the pool is empty.
            if (pool.connections.isEmpty()) {
                pool.cleanupQueue.cancelAll()
            }
            return 0
        } else if (idleConnectionCount > 0) {
            // A connection will be ready to evict soon.
            return keepAliveDurationNanos - longestIdleDurationNanos
        } else if (inUseConnectionCount > 0) {
            // All connections are in use; check again after the keep-alive duration.
            return keepAliveDurationNanos
        }
        // No connections, idle or in use.
        return -1
    }
}
