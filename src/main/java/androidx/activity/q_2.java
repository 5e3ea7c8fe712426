/*
 * Static pass-throughs that read a MediaFormat's encoder padding and list a SignalStrength's CDMA
 * entries.
 */
package androidx.activity;

import android.media.MediaFormat;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;

import java.util.List;

public final class q_2 {
    public static int c(MediaFormat mediaFormat) {
        // Returns 0 when the format has no encoder-padding key.
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }

    public static List g(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }
}
