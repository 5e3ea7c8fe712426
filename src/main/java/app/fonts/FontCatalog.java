package app.fonts;

/**
 * The fonts on offer. A font's variations are ranked by their score, the lowest first
 * (androidx.compose.ui.text.googlefonts.a_2).
 */
public final class FontCatalog {

    /** One variation of a font and its match score. */
    public static final class FontVariation {
        public final float score;

        public FontVariation(float score) {
            this.score = score;
        }
    }
}
