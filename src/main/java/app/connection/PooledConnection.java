package app.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;

/**
 * A socket kept in a ConnectionPool. allocations holds a reference per stream using it; while it
 * has none, idleAtNanos tells since when it has been idle.
 */
public final class PooledConnection {

    public final Socket socket;
    public final ArrayList<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewStreams;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
