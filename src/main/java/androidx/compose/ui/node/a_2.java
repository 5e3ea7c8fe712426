/*
 * Comparator whose ordering depends on the int fixed at construction: 0 delegates to LayoutNode.a,
 * and any other value orders Integers ascending with -1 placed first.
 */
package androidx.compose.ui.node;

import java.util.Comparator;

import app.lookup.IntLookup;

public final class a_2 implements Comparator {

    public final int n;

    public a_2(int i) {
        n = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.n) {
            case 0:
                return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
            default:
                // Traced: compare(3, -1) returns 1 and compare(2, 5) returns -3, so the list [5,
                // -1, 2] sorts to [-1, 2, 5].
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                int[] table = IntLookup.table;
                // -1 sorts before every other value
                if (num.intValue() == -1) {
                    if (num2.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                } else if (num2.intValue() == -1) {
                    return 1;
                }
                return num.intValue() - num2.intValue();
        }
    }
}
