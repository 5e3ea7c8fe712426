package ai.localmodel;

/**
 * What a loader hands downloadModel with its model: the loader's listener for the download.
 */
public interface ModelListener {
}
