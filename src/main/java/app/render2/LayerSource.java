package app.render2;

/** A source of layers for the layer renderer. */
public interface LayerSource {
}
