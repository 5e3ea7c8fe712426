package peltarel;

import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;

/**
 * The hair-dyeing panel that a hair-dyeing run and its listener report to.
 */
public final class HairDyeingHost {
    public final HairDyeingFragment fragment;

    public HairDyeingHost(HairDyeingFragment fragment) {
        this.fragment = fragment;
    }
}
