// Stand-in for the video-editing SDK's native audio encoder (com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioEncoder,
// not served by any registry): the native codec is not rebuilt. a takes PCM (null, empty or the
// recorder's blank 4096-byte end buffer: end of
// input) and answers 0; b hands back what was given, in order, then end of stream; d releases.
package com.huawei.hms.videoeditor.sdk.engine.audio;

import java.util.concurrent.ConcurrentLinkedQueue;

public class HmcAudioEncoder {
    public final o_2 format;
    private final ConcurrentLinkedQueue<byte[]> packets = new ConcurrentLinkedQueue<>();
    private boolean ended;
    public boolean released;

    private HmcAudioEncoder(o_2 format) {
        this.format = format;
    }

    public static HmcAudioEncoder c(o_2 format) {
        return new HmcAudioEncoder(format);
    }

    public int a(byte[] pcm) {
        if (pcm == null || pcm.length == 0 || isZero(pcm)) {
            ended = true;
        } else {
            packets.add(pcm.clone());
        }
        return 0;
    }

    private static boolean isZero(byte[] pcm) {
        for (byte b : pcm) {
            if (b != 0) {
                return false;
            }
        }
        return pcm.length == 4096;
    }

    public a_3 b() {
        a_3 out = new a_3();
        out.b = packets.poll();
        out.a = out.b == null && ended;
        return out;
    }

    public void d() {
        released = true;
        packets.clear();
    }

    /** One output: a packet (b), or end of stream (a). */
    public static class a_3 {
        public boolean a;
        public byte[] b;
    }
}
