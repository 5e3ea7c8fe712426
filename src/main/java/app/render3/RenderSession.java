package app.render3;

/** The render session that resolves material paths; one is held by the path resolver. */
public final class RenderSession {
}
