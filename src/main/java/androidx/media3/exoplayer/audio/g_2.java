/*
 * Delivers an audio decoder's name, initialization timestamp and initialization duration. Kind 0
 * passes them to a static helper of the media3 audio dispatcher. Any other kind reads listener b
 * from a second dispatcher type and calls onAudioDecoderInitialized on it directly.
 */
package androidx.media3.exoplayer.audio;

import util.BuildVersion;

/**
 * Reports that an audio decoder was initialized; {@link #n} selects the receiving dispatcher.
 */
public final class g_2 implements Runnable {
    public final int n;
    public final Object r;
    public final String o;
    public final long p;
    public final long q;

    @Override
    public final void run() {
        int kind = this.n;
        // Cast to whichever dispatcher type the kind selects. A mismatched host fails with
        // ClassCastException.
        Object decoderHost = this.r;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) decoderHost;
                String decoderName = this.o;
                long initTimeMs = this.p;
                long initDurationMs = this.q;
                AudioRendererEventListener.EventDispatcher.b(eventDispatcher, decoderName, initTimeMs, initDurationMs);
                return;
            default:
                com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) decoderHost;
                String name = this.o;
                long initializedTimestampMs = this.p;
                long initializationDurationMs = this.q;
                // The listener is read when the task runs, not when it is built.
                com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                int sdkVersion = BuildVersion.sdkInt;
                listener.onAudioDecoderInitialized(name, initializedTimestampMs, initializationDurationMs);
                return;
        }
    }

    /**
     * Unlike the sibling runnables, kind is the last argument. The two longs are stored as p
     * (timestamp) then q (duration).
     */
    public g_2(Object decoderHost, String decoderName, long initTimeMs, long initDurationMs, int kind) {
        this.n = kind;
        this.r = decoderHost;
        this.o = decoderName;
        this.p = initTimeMs;
        this.q = initDurationMs;
    }
}
