package subtitle;

/**
 * Decoder fed with subtitle samples through input buffers, giving decoded subtitles in output
 * buffers once the playback position reaches them.
 */
public interface SubtitleDecoder {
    Object dequeueInputBuffer();

    void queueInputBuffer(SubtitleInputBuffer inputBuffer);

    SubtitleOutputBuffer dequeueOutputBuffer();

    void setPositionUs(long positionUs);

    void flush();

    void release();
}
