package http;

import java.util.HashMap;
import java.util.Map;

/**
 * State of one HTTP exchange: attributes the executor records (status code, response time) and
 * whether the exchange was aborted.
 */
public class RequestState {
    public final Map<String, Object> attributes = new HashMap<>();
    public volatile boolean aborted;

    public boolean isAborted() {
        return aborted;
    }
}
