/*
 * Builds a JSON object as a map of plain values and serializes it through GsonUtils. Nested
 * builders are stored as their inner maps, so Gson sees ordinary maps and lists rather than
 * builder objects.
 */
package app.util3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class JsonBuilder {
    public final HashMap values = new HashMap();

    public final void put(String str, Object obj) {
        HashMap hashMap;
        if (obj instanceof JsonBuilder) {
            obj = ((JsonBuilder) obj).values;
        } else if (obj instanceof List) {
            List list = (List) obj;
            // An empty list is stored as-is. Otherwise only the first element decides the
            // conversion: once it is a JsonBuilder every element is cast, and a mixed list throws
            // ClassCastException.
            if (list == null || list.size() == 0) {
                this.values.put(str, obj);
                return;
            } else if (list.get(0) instanceof JsonBuilder) {
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((JsonBuilder) it.next()).values);
                }
                obj = arrayList;
            }
        }
        hashMap = this.values;
        hashMap.put(str, obj);
    }

    @Override
    public final String toString() {
        // Returns null if serialization fails.
        return GsonUtils.toJsonString(this.values);
    }
}
