package app.ai.callbacks;

/** An asset that follows a change of its trim-in (the split's second half is told its new one). */
public interface TrimAware {
    void updateTrimIn(long trimIn);
}
