/*
 * Declares four callbacks: one taking a keyframe, one a keyframe and an index, one a time and two
 * frames, and one an a_2 event.
 */
package keyframes;

import com.huawei.hms.videoeditor.sdk.keyframe.a_2;
import com.huawei.hms.videoeditor.sdk.keyframe.c;

public interface KeyFrameListener {
    void onAdd(c keyFrame);

    void onRemove(c keyFrame, int index);

    void onInterpolate(long time, c previous, c next);

    void onEdit(a_2 editEvent);
}
