// Stand-in for the ad SDK's one-for-all ad loader, com.bytedance.msdk.internal.loader.UnifiedAdLoader
// (not served): no ad service here, so it loads nothing.
package com.bytedance.msdk.internal.loader;

import android.content.Context;

import com.bytedance.msdk.core.request.AdLoader;

public class UnifiedAdLoader extends AdLoader {
    public UnifiedAdLoader(Context context, int adSlotType) {
        super(context);
    }
}
