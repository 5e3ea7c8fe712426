/*
 * Keeps a weak reference to a HuaweiVideoEditor in one lazily created instance and offers
 * null-safe lookups of the editor, its HVETimeLine from r(), and the item the timeline returns
 * from u(0). Each getter reads editorRef afresh. It returns null when the field is unset, the
 * editor has been collected or the timeline is null. Callers must handle null rather than expect
 * an exception.
 */
package app.editor;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EditorHolder {
    /**
     * Weak, so this holder does not keep the editor alive. It stays null until some caller assigns
     * it, and each getter then returns null.
     */
    public WeakReference<HuaweiVideoEditor> editorRef;

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder through JVM class initialization, which the
         * language makes thread-safe.
         */
        public static final EditorHolder instance = new EditorHolder();
    }

    public final HVETimeLine getTimeLine() {
        WeakReference<HuaweiVideoEditor> ref = this.editorRef;

        if (ref == null) {
            return null;
        } else {
            HuaweiVideoEditor editor = (HuaweiVideoEditor) ((Reference) ref).get();
            if (editor == null) {
                return null;
            } else {
                HVETimeLine timeLine = editor.r();
                if (timeLine == null) {
                    return null;
                } else {
                    return timeLine;
                }
            }
        }
    }

    public final com.huawei.hms.videoeditor.sdk.lane.c getFirstLane() {
        WeakReference<HuaweiVideoEditor> ref = this.editorRef;
        if (ref == null) {
            return null;
        } else {
            HuaweiVideoEditor editor = (HuaweiVideoEditor) ((Reference) ref).get();
            if (editor == null) {
                return null;
            } else {
                HVETimeLine timeLine = editor.r();
                if (timeLine == null) {
                    return null;
                } else if (timeLine.A().size() == 0) {
                    return null;
                } else {
                    return timeLine.u(0);
                }
            }
        }
    }

    public final HuaweiVideoEditor getEditor() {
        WeakReference<HuaweiVideoEditor> ref = this.editorRef;
        // Null both when no reference was ever set and when the referent has been cleared.
        return ref == null ? null : (HuaweiVideoEditor) ((Reference) ref).get();
    }
}
