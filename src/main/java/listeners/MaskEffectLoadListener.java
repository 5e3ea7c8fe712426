/*
 * Glide load listener for one MaskEffectAdapter item. Each successful load removes the item's id
 * from the adapter's x map, and the load that leaves the map empty logs an info message.
 */
package listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;

import java.util.Map;

import app.util3.Logger2;
import imageloading.ImageLoadListener;
import material.MaterialInfo;

public final class MaskEffectLoadListener implements ImageLoadListener<Drawable>
{
    public final MaskEffectAdapter adapter;
    public final MaterialInfo item;

    public MaskEffectLoadListener(MaskEffectAdapter maskEffectAdapter, MaterialInfo effectItem) {
        this.adapter = maskEffectAdapter;
        this.item = effectItem;
    }

    @Override 
    public final void onLoaded(Drawable drawable) {
        MaskEffectAdapter maskEffectAdapter = this.adapter;
        MaterialInfo effectItem = this.item;
        if (effectItem != null) {
            Map map = maskEffectAdapter.x;
            // A null item or an empty map falls through to the error log. Removing an id that is
            // not a key leaves the size unchanged, so only the load that brings the size to 0 logs
            // the info line.
            if (map.size() != 0) {
                maskEffectAdapter.x.remove(effectItem.id);
                if (maskEffectAdapter.x.size() == 0) {
                    Logger2.info("HianalyticsEvent10007 postEvent");
                    return;
                }
                return;
            }
        }
        Logger2.error("input materials is null");
    }

    @Override
    public final void onLoadFailed(@Nullable GlideException glideException) {
    }
}
