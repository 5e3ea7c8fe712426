package ai.features;

/**
 * Told what a picture holds for a time-lapse: the kind the engine found (sky, water or both).
 */
public interface TimeLapseListener {
    void onDetected(int type);
}
