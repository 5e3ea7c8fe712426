/*
 * Wraps a single error code as an analytics event. reportErrorCode builds the event and passes it
 * to AnalyticsReporter, which reads the code back through getExtraInfo under the "errorCode" key,
 * along with a fixed event id, service name and type.
 */
package ai.detect;

import analytics.AnalyticsReporter;
import analytics.EventInfoProvider;

import java.util.LinkedHashMap;

/**
* Report error code
*/
public final class ErrorCodeEvent extends EventInfoProvider {

   // Error code
   public final String errorCode;

   public ErrorCodeEvent(String error) {
       errorCode = error;
   }

   public static void reportErrorCode(String errorCode) {
       ErrorCodeEvent mErrorCodeEvent = new ErrorCodeEvent(errorCode);
       AnalyticsReporter.instance.reportEvent(mErrorCodeEvent);
   }

   @Override
   public LinkedHashMap<String, String> getExtraInfo() {
       LinkedHashMap<String, String> map = new LinkedHashMap<>();
       map.put("errorCode", errorCode);
       return map;
   }

   @Override
   public String getEventId() {
       return "10000";
   }

   @Override
   public String getServiceName() {
       return "video-editor-sdk:1.9.0.300";
   }

   @Override
   public int getType() {
       return 1;
   }
}
