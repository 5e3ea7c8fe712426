/*
 * Normalizes a URL string given by the caller. The ws: and wss: prefixes are rewritten to http:
 * and https:, ignoring case. The result is stored in url only if HttpUtils accepts it as an HTTP
 * or GRS URL; otherwise the constructor throws.
 */
package app.detect;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.network.base.util.HttpUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public final class WsUrl {
    public String url;

    public WsUrl(String fullUrl) {

        new ArrayList<>();
        CheckParamUtils.checkNotNull(fullUrl, "url == null");
        // WebSocket schemes are mapped onto their HTTP counterparts
        if (fullUrl.regionMatches(true, 0, "ws:", 0, 3)) {
            fullUrl = "http:" + fullUrl.substring("ws:".length());
        } else {
            if (fullUrl.regionMatches(true, 0, "wss:", 0, 4)) {
                fullUrl = "https:" + fullUrl.substring("wss:".length());
            }
        }

        if (HttpUtils.isHttpOrGrsUrl(fullUrl)) {
            this.url = fullUrl;
        } else {
            throw new IllegalArgumentException("url not valid must be http://;https://;grs://");
        }

        isHttp(fullUrl);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    private void isHttp(String fullUrl) {
        String isHttp = fullUrl;
        if (HttpUtils.isHttpUrl(isHttp)) {
            try {
                new URL(isHttp);
            } catch (MalformedURLException e) {
                // do nothing
            }
        }
    }
}
