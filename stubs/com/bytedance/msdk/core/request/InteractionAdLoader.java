// Stand-in for the ad SDK's interstitial ad loader, com.bytedance.msdk.core.request.InteractionAdLoader
// (not served): no ad service here, so it loads nothing.
package com.bytedance.msdk.core.request;

import android.content.Context;

public class InteractionAdLoader extends AdLoader {
    public InteractionAdLoader(Context context, String codeId, int loadWeight) {
        super(context);
    }
}
