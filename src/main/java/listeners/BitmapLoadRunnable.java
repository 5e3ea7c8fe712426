/*
 * Runnable that shows a bitmap in a row of an ObjectAdapter. When run, it loads the bitmap with
 * Glide for the adapter's activity, center-crops it, rounds its corners, and puts the result into
 * the view n of the given view holder.
 */
package listeners;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.videoeditor.ui.common.adapter.ObjectAdapter;

import metrics.DensityUtils;

public final class BitmapLoadRunnable implements Runnable
{
    public final com.huawei.hms.videoeditor.ui.common.adapter.b_2 holder;
    public final Bitmap bitmap;
    public final ObjectAdapter.a_2 viewHolder;

    public BitmapLoadRunnable(com.huawei.hms.videoeditor.ui.common.adapter.b_2 holder, Bitmap bitmap, ObjectAdapter.a_2 viewHolder) {
        this.holder = holder;
        this.bitmap = bitmap;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void run() {
        ObjectAdapter objectAdapter = this.holder.b;
        Activity activity = objectAdapter.n;
        // MultiTransformation applies its transformations in order, so the corners are rounded
        // after cropping. The radius is 4 dp, converted to pixels by DensityUtils.dpToPx for the
        // adapter's activity.
        Glide.with(activity).load(this.bitmap).apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(objectAdapter.n, 4.0f))))).into(this.viewHolder.n);
    }
}
