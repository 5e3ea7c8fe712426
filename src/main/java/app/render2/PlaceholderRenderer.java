/*
 * Implements LayerSource and Releasable, but the constructor and both methods end in throw null,
 * which raises NullPointerException. Before that, release calls releaseEngine(null) on the shared
 * StickerEngineCache holder.
 */
package app.render2;

import app.render3.StickerEngineCache;

public final class PlaceholderRenderer implements LayerSource, Releasable {
    public final int computeUnsupported(int width, long timeUs) {
        if (width > 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void release() {
        StickerEngineCache.Holder.INSTANCE.releaseEngine(null);
        throw null;
    }

    public PlaceholderRenderer() {
        throw null;
    }
}
