package app.render2;

/** An effect drawn by its own GL program (the video lane hands such transitions their textures by name). */
public interface GlEffect {
}
