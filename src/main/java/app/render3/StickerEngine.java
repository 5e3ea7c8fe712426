package app.render3;

/** A sticker's frame source as the engine cache keeps it. */
public interface StickerEngine {
}
