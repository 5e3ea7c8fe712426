// Stands in for the crash reporter's app-id configuration (R8-renamed to crashconfig.AidConfig): its
// parameter map.
package crashconfig;

import java.util.HashMap;
import java.util.Map;

public class AidConfig {
    private final Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }
}
