/*
 * A Glide load listener for one material's image. On success it removes the material's id from the
 * adapter's map w and logs a debug event when that removal empties the map. Failed loads are
 * ignored.
 */
package app.material.callback;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.adapter.EffectItemAdapter;

import app.util3.Logger2;

import imageloading.ImageLoadListener;

import java.util.Map;

import material.MaterialInfo;

/**
 * material load callback
 */
public final class MaterialLoadCallback implements ImageLoadListener<Drawable> {
    public final MaterialInfo material;

    public final EffectItemAdapter adapter;
    /**
     * material may be null, and onLoaded handles that by logging an error.
     */
    public MaterialLoadCallback(EffectItemAdapter adapter, MaterialInfo material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onLoadFailed(@Nullable GlideException exception) {
    }

    @Override
    public void onLoaded(Drawable resource) {
        final EffectItemAdapter adapter = this.adapter;
        MaterialInfo material = this.material;
        if (material != null) {
            // the loaded material leaves the adapter's pending map; the event is logged once it is empty
            Map<?, ?> failureMaterials = adapter.w;
            // If the map is already empty, nothing is removed and control falls through to the
            // error log, just as it does for a null material.
            if (failureMaterials.size() != 0) {
                // If the id is not in the map, the size does not change, no event is logged, and
                // the method still returns.
                failureMaterials.remove(material.id);
                if (failureMaterials.size() == 0) {
                    Logger2.debug("HianalyticsEvent10007 postEvent");
                }
                return;
            }
        }
        Logger2.error("input materials is null");
    }
}
