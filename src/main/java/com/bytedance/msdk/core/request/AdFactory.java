/*
 * Chooses an ad loader: the unified loader whenever the SDK switch is enabled, otherwise a splash
 * or interaction loader picked by slot type.
 */
package com.bytedance.msdk.core.request;

import android.content.Context;

public class AdFactory {

    public static AdLoader create(int mAdSlotType, Context context,String mCodeId,int loadWeight){
        // The unified loader receives neither mCodeId nor loadWeight.
        if (com.bytedance.msdk.internal.config.SdkSwitch.isEnabled()) {
            return new com.bytedance.msdk.internal.loader.UnifiedAdLoader(context, mAdSlotType);
        } else if (mAdSlotType == 3) {
            return new SplashAdLoader(context, mCodeId,loadWeight);
        } else if (mAdSlotType == 4){
            return new InteractionAdLoader(context, mCodeId,loadWeight);
        }
        // With the switch off, other slot types give null.
        return null;
    }


}
