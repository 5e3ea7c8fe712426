/*
 * Checks the shared GlideImageLoader instance against an activity's lifecycle. A load into a live
 * activity puts a drawable in the view at once, and clearing and resuming on that activity run
 * through. After the activity is destroyed, a thumbnail load leaves its view empty.
 */
package com.ixneren.freenovelreader.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @Test
    public void loadsIntoALiveActivityOnlyAndClears() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Activity activity = controller.get();
        GlideImageLoader loader = GlideImageLoader.Holder.instance;

        ImageView album = new ImageView(activity);
        // The file need not exist: only the drawable set as the request starts is checked, not the
        // outcome of the load.
        loader.loadAlbumImage(activity, "file:///sdcard/none.jpg", album);
        // the load starts with the pinned placeholder in the view
        assertNotNull(album.getDrawable());
        loader.clearCache(activity);
        loader.resume(activity);

        // The lifecycle steps run in Android's order of pause, stop and destroy before the second
        // load is tried.
        controller.pause().stop().destroy();
        ImageView thumbnail = new ImageView(activity);
        loader.loadThumbnail(activity, "file:///sdcard/none.jpg", thumbnail);
        // a destroyed activity is refused, so nothing is loaded
        assertNull(thumbnail.getDrawable());
    }
}
