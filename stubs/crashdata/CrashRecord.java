// Stands in for the crash reporter's stored crash record (R8-renamed to crashdata.CrashRecord): its
// extra JSON fields.
package crashdata;

import org.json.JSONObject;

public class CrashRecord {
    public JSONObject extra;
}
