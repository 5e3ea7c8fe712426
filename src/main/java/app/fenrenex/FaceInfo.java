/*
 * Holds one detected face: a track id, the four edges of its box, and a list of integers copied
 * from the detection result. Equality is decided by the track id alone, so boxes from different
 * frames with the same id count as equal.
 */
package app.fenrenex;

import android.graphics.Bitmap;

import com.huawei.hms.common.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class FaceInfo {
    public final float bottom;
    public float[] face = new float[0];
    public List<Integer> faces = new ArrayList<>();
    public final float left;
    public final float right;
    public final Bitmap thumbnail;
    public final int trackId;
    public final float top;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FaceInfo)) {
            return false;
        }
        return Objects.equal(Integer.valueOf(this.trackId), Integer.valueOf(((FaceInfo) obj).trackId));
    }

    public FaceInfo(int trackId, float left, float top, float right, float bottom, ArrayList<Integer> faces) {
        this.trackId = trackId;
        // The constructor replaces the empty default array with null, and thumbnail is always
        // null, so getThumbnail never returns a bitmap for objects built here.
        this.face = null;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.thumbnail = null;
        // The caller's list is stored as is, not copied, so later changes to it show through
        // getFaces.
        this.faces = faces;
    }

    public final List<Integer> getFaces() {
        return this.faces;
    }

    public final Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public final int getTrackId() {
        return this.trackId;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.trackId));
    }
}
