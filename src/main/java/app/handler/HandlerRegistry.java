/*
 * A singleton map from identifier strings to RequestHandler instances. getHandler looks up the
 * event's "IdentifierTag" extra, and uses the empty-string key when there is no event, no extras
 * map, or a tag that is not a String.
 */
package app.handler;

import java.util.HashMap;

import dispatch.BaseEvent;


public final class HandlerRegistry {
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();
    public final HashMap handlers;

    public final RequestHandler getHandler(EventHolder holder) {
        HashMap map = this.handlers;
        Object extraIdentifier = "";
        String idStr = "";
        if (holder.event != null) {
            HashMap<String, Object> hashMap = ((BaseEvent) holder.event).extras;
            if (hashMap == null) {
                extraIdentifier = null;
            } else {
                extraIdentifier = hashMap.get("IdentifierTag");
            }
            if (extraIdentifier instanceof String) {
                idStr = (String) extraIdentifier;
            }
        }
        // Returns null when no handler is stored under the resolved key.
        return (RequestHandler) map.get(idStr);
    }

    public HandlerRegistry() {
        new HashMap<>();
        handlers = new HashMap<>();
    }
}
