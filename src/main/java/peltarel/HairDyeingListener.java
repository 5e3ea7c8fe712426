package peltarel;

import android.graphics.Bitmap;

import ai.features.ResultCallback;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;

/**
 * Hands a hair-dyeing run's outcome to its panel: the dyed bitmap, or the error code with none.
 */
public final class HairDyeingListener implements ResultCallback<Bitmap> {
    public final HairDyeingHost host;

    public HairDyeingListener(HairDyeingHost host) {
        this.host = host;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(Bitmap result) {
        HairDyeingFragment.H(host.fragment, 0, result);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        HairDyeingFragment.H(host.fragment, errorCode, null);
    }
}
