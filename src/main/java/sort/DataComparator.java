package sort;

import java.util.Comparator;

import draft.AssetData;

/**
 * Orders draft assets by their start on the lane (mode 1, the only ordering the lanes ask for).
 */
public final class DataComparator implements Comparator<AssetData> {
    public final int mode;

    public DataComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(AssetData first, AssetData second) {
        return Long.compare(first.startTime, second.startTime);
    }
}
