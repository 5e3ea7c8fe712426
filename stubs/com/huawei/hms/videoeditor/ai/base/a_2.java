// Stands in for the AI SDK's SafeParcelable base (com.huawei.hms.videoeditor.ai.base.a_2): a Parcelable
// whose contents describe no special objects.
package com.huawei.hms.videoeditor.ai.base;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
