/*
 * Collects name/value pairs in insertion order and renders them as URL-encoded text, e.g.
 * put("q","a b") then put("n",null) gives "q=a+b&n=".
 */
package params;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query or form parameters, written as URL-encoded name=value pairs joined by '&'.
 */
public final class ParamMap {
    /**
     * Putting a name again replaces its value but keeps the name's first position in the output.
     */
    public final Map<String, String> entries = new LinkedHashMap<>();

    public void put(String name, String value) {
        entries.put(name, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : entries.entrySet()) {
                // The '&' goes only between pairs, so an empty map gives "".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return sb.toString();
    }
}
