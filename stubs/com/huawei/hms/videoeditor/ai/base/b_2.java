// Stands in for two AI SDK classes R8 merged under one name (com.huawei.hms.videoeditor.ai.base.b_2):
// the layer group (a: the list of layer items a group animation moves together) and the SafeParcel
// writer (a: the parcel written to; the writing is ParcelWriter's).
package com.huawei.hms.videoeditor.ai.base;

import android.os.Parcel;

import java.util.ArrayList;

public class b_2 extends ParcelWriter {
    public b_2() {
        a = new ArrayList();
    }

    public b_2(Parcel parcel) {
        super(parcel);
    }
}
