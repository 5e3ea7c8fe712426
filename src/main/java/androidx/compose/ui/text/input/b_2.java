package androidx.compose.ui.text.input;

import app.render3.AnimatedStickerDecoder;

/**
 * A runnable R8 merged (not the library's class): type picks what it does with target. Only the cases whose
 * callers are in the build are here: 7, the animated sticker's "decodeFrames" task, which decodes every
 * frame of its decoder (each reaches the sticker through onFrame).
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 7:
                ((AnimatedStickerDecoder) target).decoder.getFrames();
                return;
            default:
                return;
        }
    }
}
