package app.detect;

/**
 * The diagnosis of a kind that has none yet.
 */
public final class EmptyDetectResult extends DetectResult {
}
