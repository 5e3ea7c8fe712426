/*
 * Request event for the product usage path, carrying material id, strategy tag and type for the
 * request body.
 */
package app.order;

import http2.HttpRequestEvent;

public final class UsageAuthParams extends HttpRequestEvent {
    public String materialId;
    public String strategyTag;
    public int type2;
    public boolean anonymous;

    public UsageAuthParams() {
        super("/v1/petalvideoeditor/orderAuth/product/usage");
        // Anonymous by default, so UsageAuthRequest sends "Bearer null" instead of reading a
        // token.
        this.anonymous = true;
    }

    public UsageAuthParams(String fullApiPath, boolean anonymous) {
        super(fullApiPath);
        this.anonymous = anonymous;
    }

    /**
     * Exposes type2, which UsageAuthRequest writes to the body as "type".
     */
    public int getType() {
        return this.type2;
    }
}
