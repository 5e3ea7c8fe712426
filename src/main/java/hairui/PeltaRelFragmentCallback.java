package hairui;

import java.util.List;

import ai.features.ResultCallback;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;
import peltarel.MaskResult;

/**
 * The hair-dyeing panel's result callback: the first result's bitmap, or the error code, goes to
 * the panel.
 */
public final class PeltaRelFragmentCallback implements ResultCallback<List<MaskResult>> {
    public final HairDyeingFragment fragment;

    public PeltaRelFragmentCallback(HairDyeingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(List<MaskResult> result) {
        HairDyeingFragment.H(fragment, 0, result.isEmpty() ? null : result.get(0).bitmap);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        HairDyeingFragment.H(fragment, errorCode, null);
    }
}
