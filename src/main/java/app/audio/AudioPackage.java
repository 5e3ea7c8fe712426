package app.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable list of frames that reads, effects and playback pass along.
 */
public final class AudioPackage {
    public List<AudioFrame> frames = new ArrayList<>();
}
