package app.detect;

import java.util.List;

/**
 * The network diagnoses kept by kind.
 */
public abstract class DetectBase {
    public abstract List getList();

    public abstract long getEarliest();

    public abstract DetectResult getLatestDetect(int kind);
}
