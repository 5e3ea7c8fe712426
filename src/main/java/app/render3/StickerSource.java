package app.render3;

/** A sticker engine that hands out a frame for a time. */
public interface StickerSource extends StickerEngine {
}
