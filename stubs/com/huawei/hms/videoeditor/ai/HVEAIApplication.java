// Stands in for the AI SDK's application holder (com.huawei.hms.videoeditor.ai.HVEAIApplication): a is the
// application context the AI features report their environment with.
package com.huawei.hms.videoeditor.ai;

import android.content.Context;

import analytics.AppContextHolder;

public final class HVEAIApplication {
    public static Context a = AppContextHolder.appContext;
}
