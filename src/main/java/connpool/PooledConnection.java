package connpool;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** A pooled connection: its socket, the calls holding it, when it fell idle and when last used. */
public final class PooledConnection {
    public final Socket socket;
    public final boolean multiplexed;
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNs = Long.MAX_VALUE;
    public long lastUsedNs;

    public PooledConnection(Socket socket, boolean multiplexed) {
        this.socket = socket;
        this.multiplexed = multiplexed;
    }

    public boolean isMultiplexed() {
        return multiplexed;
    }
}
