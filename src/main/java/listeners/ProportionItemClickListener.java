/*
 * Handles a click on a ProportionAdapter row. The click goes to the VideoProportionFragment behind
 * the adapter's r listener, which marks this row as selected, redraws the changed rows, and
 * applies the Fraction at that row to the editor from EditorHolder.
 */
package listeners;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.common.adapter.ProportionAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;

import java.util.ArrayList;

import app.editor.EditorHolder;
import values.Fraction;

public final class ProportionItemClickListener implements View.OnClickListener
{
    public final int position;
    public final ProportionAdapter adapter;

    public ProportionItemClickListener(ProportionAdapter proportionAdapter, int position) {
        this.adapter = proportionAdapter;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        ProportionAdapter proportionAdapter = this.adapter;
        int position = this.position;
        ProportionAdapter.a_2 listener = proportionAdapter.r;
        if (listener != null) {
            VideoProportionFragment videoProportionFragment = (VideoProportionFragment) ((androidx.fragment.app.e) listener).n;
            int unused = VideoProportionFragment.F;
            HuaweiVideoEditor huaweiVideoEditor = EditorHolder.InstanceHolder.instance.getEditor();
            // Nothing changes when there is no editor, when the fragment's y is null, or when the
            // B list is null or empty.
            if (huaweiVideoEditor == null || videoProportionFragment.y == null) {
                return;
            }
            ArrayList arrayList = videoProportionFragment.B;
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            ProportionAdapter proportionAdapter2 = videoProportionFragment.A;
            int previous = proportionAdapter2.q;
            // C is set to the old selection first and to the clicked position at the end, even
            // when the same row is clicked again.
            videoProportionFragment.C = previous;
            if (previous != position) {
                proportionAdapter2.q = position;
                if (previous != -1) {
                    proportionAdapter2.notifyItemChanged(previous);
                }
                videoProportionFragment.A.notifyItemChanged(position);
                // B is indexed by row position, so position must be below B's size. For example,
                // position 2 applies B.get(2), with b cleared before h and A are called.
                Fraction fraction = (Fraction) videoProportionFragment.B.get(position);
                huaweiVideoEditor.b = false;
                huaweiVideoEditor.h(fraction);
                huaweiVideoEditor.A(videoProportionFragment.y.s);
            }
            videoProportionFragment.C = position;
        }
    }
}
