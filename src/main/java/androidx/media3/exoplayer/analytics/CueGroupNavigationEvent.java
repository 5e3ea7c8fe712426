/*
 * Joins three unrelated callbacks that share two Object slots, and each callback casts them
 * differently. As an analytics event the slots are an event time and a CueGroup for a0; as a
 * navigation listener they are a NavController and a NavigationView; as a seek-finished callback
 * they are the video editor and an asset.
 */
package androidx.media3.exoplayer.analytics;

import android.view.MenuItem;

import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;

public final class CueGroupNavigationEvent implements ListenerSet.Event, NavigationView.OnNavigationItemSelectedListener,
        HuaweiVideoEditor.e {
    public final Object eventTime;
    public final Object navigationView;

    @Override
    public void invoke(Object obj) {
        // The listener object passed by the caller is cast to AnalyticsListener, so this only
        // works when the event is dispatched through a ListenerSet of analytics listeners.
        DefaultAnalyticsCollector.a0((AnalyticsListener.EventTime) this.eventTime, (CueGroup) this.navigationView, (AnalyticsListener) obj);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The boolean from NavigationUI.b is returned unchanged as the selection result.
        return NavigationUI.b((NavController) this.eventTime, (NavigationView) this.navigationView, menuItem);
    }

    @Override
    public void onSeekFinished() {
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.eventTime;
        HVEAsset hVEAsset = (HVEAsset) this.navigationView;
        int i2 = VolumePanelFragment.G;
        // On seek completion the editor receives the asset's n and o values through w.
        huaweiVideoEditor.w(hVEAsset.n, hVEAsset.o);
    }

    /**
     * Both slots are stored as untyped objects; the callback that fires later decides what they
     * must be.
     */
    public CueGroupNavigationEvent(Object obj, Object obj2) {
        this.eventTime = obj;
        this.navigationView = obj2;
    }
}
