package prinolia;

/**
 * Passed to downloadModel together with the callback given to PrinoLiaLoader.
 */
public final class ModelListener implements ai.localmodel.ModelListener {

    public ModelListener(PrinoLiaLoader.LoadCallback callback) {
    }
}
