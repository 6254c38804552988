package app.connection;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * Keeps idle connections for reuse: at most maxIdleConnections idle ones, each for at most the
 * keep-alive time. A cleanup task evicts the others in the background.
 */
public final class ConnectionPool {

    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public final ConcurrentLinkedQueue<PooledConnection> connections = new ConcurrentLinkedQueue<>();
    public final TaskQueue cleanupQueue;
    private final PoolCleanupTask cleanupTask;

    public ConnectionPool(TaskRunner taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
        this.cleanupQueue = taskRunner.newQueue();
        this.cleanupTask = new PoolCleanupTask(this, "ConnectionPool cleanup");
    }

    /** Adds a connection and starts the cleanup. */
    public void put(PooledConnection connection) {
        connections.add(connection);
        cleanupQueue.schedule(cleanupTask, 0L);
    }

    /**
     * Answers how many streams still use the connection, dropping references whose stream was
     * collected without releasing it. A connection whose last use was dropped so counts as idle
     * since the keep-alive time, so the next cleanup evicts it.
     */
    public int idleDuration(PooledConnection connection, long now) {
        Iterator<Reference<Object>> it = connection.allocations.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.allocations.isEmpty()) {
                    connection.idleAtNanos = now - keepAliveNanos;
                }
            }
        }
        return connection.allocations.size();
    }
}
