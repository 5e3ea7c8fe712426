// Stands in for the crash reporter's crash report (R8-renamed to crashdata.CrashReport): its JSON
// content.
package crashdata;

import org.json.JSONObject;

public class CrashReport {
    public JSONObject content;
}
