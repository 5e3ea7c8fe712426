/*
 * A lifecycle observer whose onStateChanged only copies the static field b of
 * HiDataBusUtils$StickyLiveData into a local, without reading the source or the event.
 */
package app.editor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.videoeditor.ui.common.HiDataBusUtils$StickyLiveData;

public final class StickyLiveDataObserver implements LifecycleEventObserver {

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int v;
        v = HiDataBusUtils$StickyLiveData.b;
    }
}
