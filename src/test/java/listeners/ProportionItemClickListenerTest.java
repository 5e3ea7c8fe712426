/*
 * Checks that clicking a row of the ratio list in VideoProportionFragment hands the matching
 * Fraction to the editor and seeks to the time held in editor.r().s. It also checks that the same
 * click is ignored while EditorHolder holds no editor.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.e;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.common.adapter.ProportionAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.editor.EditorHolder;
import values.Fraction;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProportionItemClickListenerTest {
    private final HuaweiVideoEditor editor = new HuaweiVideoEditor();
    private VideoProportionFragment panel;

    @Before
    public void setUp() {
        panel = new VideoProportionFragment();
        panel.A = new ProportionAdapter(RuntimeEnvironment.getApplication(), Arrays.asList("9:16", "1:1"));
        panel.A.r = new e(panel);
        // Fractions go in the same order as the adapter's labels, so row 1 ("1:1") pairs with
        // Fraction(1, 1).
        panel.B.addAll(Arrays.asList(new Fraction(9, 16), new Fraction(1, 1)));
        panel.y = editor.r();
        editor.r().s = 2500;
    }

    @After
    public void tearDown() {
        // Clearing the static reference after each test means withoutAnEditorTheClickIsIgnored
        // always starts with no editor, whatever the run order.
        EditorHolder.InstanceHolder.instance.editorRef = null;
    }

    private void clickRow(int position) {
        // A bare FrameLayout parent is enough: binding attaches the row's click handling, and
        // performClick fires it without any RecyclerView layout pass.
        RecyclerView.ViewHolder holder = panel.A.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        panel.A.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void aChosenRatioShapesTheCanvasAndRedrawsAtThePlayhead() {
        EditorHolder.InstanceHolder.instance.editorRef = new WeakReference<>(editor);

        clickRow(1);

        assertEquals(1, panel.A.q);
        assertEquals(1, panel.C);
        // assertSame demands the very Fraction object from panel.B, not an equal copy.
        assertSame(panel.B.get(1), editor.canvasRatio);
        assertFalse(editor.b);
        assertEquals(2500, editor.seekTime);
    }

    @Test
    public void withoutAnEditorTheClickIsIgnored() {
        clickRow(0);

        assertEquals(-1, panel.A.q);
        assertNull(editor.canvasRatio);
    }
}
