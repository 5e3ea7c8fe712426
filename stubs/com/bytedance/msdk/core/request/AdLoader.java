// Stand-in for the ad SDK's ad loader base, com.bytedance.msdk.core.request.AdLoader (not served):
// keeps the context a load was asked from; no ad service here, so nothing is fetched.
package com.bytedance.msdk.core.request;

import android.content.Context;

public class AdLoader {
    protected final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }
}
