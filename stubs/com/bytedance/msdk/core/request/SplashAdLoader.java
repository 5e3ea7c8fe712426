// Stand-in for the ad SDK's splash ad loader, com.bytedance.msdk.core.request.SplashAdLoader (not
// served): no ad service here, so it loads nothing.
package com.bytedance.msdk.core.request;

import android.content.Context;

public class SplashAdLoader extends AdLoader {
    public SplashAdLoader(Context context, String codeId, int loadWeight) {
        super(context);
    }
}
