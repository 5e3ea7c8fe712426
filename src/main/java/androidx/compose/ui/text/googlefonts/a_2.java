package androidx.compose.ui.text.googlefonts;

import java.util.Comparator;

import app.fonts.FontCatalog;

/**
 * Comparator whose ordering is chosen by n at construction.
 */
public final class a_2 implements Comparator {

    public final int n;

    public a_2(int i) {
        n = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Mode 0 compares byte arrays; every other mode compares font variations.
        switch (this.n) {
            case 0:
                // FontProviderHelperKt's private byte-array comparator (R8's `a`; compose's google
                // fonts library is not served): androidx.core's FontProvider holds the same one
                // (shorter array first, then the first differing byte), read by its name.
                return byteArrayComparator().compare(first, second);
            default:
                FontCatalog.FontVariation fontVariation = (FontCatalog.FontVariation) first;
                FontCatalog.FontVariation fontVariation2 = (FontCatalog.FontVariation) second;
                // Sorts by ascending score, so the lowest-scoring variation comes first.
                return Float.compare(fontVariation.score, fontVariation2.score);
        }
    }

    private static Comparator byteArrayComparator() {
        try {
            java.lang.reflect.Field field = Class.forName("androidx.core.provider.FontProvider")
                    .getDeclaredField("sByteArrayComparator");
            field.setAccessible(true);
            return (Comparator) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
