/*
 * Drives a per-path video decoding object through prepare, seek, update, stop and release calls;
 * when built from a class instead, it lazily supplies a java.util.logging Logger named after that
 * class, and field b holds whichever object applies. Prepare (b) stores the start time in
 * microseconds and, if no decoder exists yet, gives the surface to the codec and resets its
 * position q to -1. Seek (a) and update (c) convert milliseconds to microseconds and return the
 * codec's frame field i. Prepare, seek, update and release serialize on the codec's o lock, and
 * release sets m so that later prepare and update calls refuse to work.
 */
package com.google.common.util.concurrent;

import android.text.TextUtils;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.a_2;
import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import app.util3.Logger2;
import media.CodecPaths;
import app.render3.ImageFrame;
import logutil.LogUtil;

public final class m_2 {

    /**
     * Holds the path from the first constructor or the class name from the second; g uses it as
     * the logger name.
     */
    public final String a;
    // Holds the video codec (path constructor) or the lazily created logger (class constructor)
    public volatile Object b;

    public m_2(String path) {
        this.a = path;
        // TextUtils.isEmpty is also true for null, so a null or empty path leaves b null, and each
        // codec method below then logs a warning and returns early.
        if (TextUtils.isEmpty(path)){
            Logger2.warn( "invalid path return!");
        }else {
            b = new a_2( path );
        }
    }

    /**
     * Leaves b null until g creates the logger.
     */
    public m_2(Class clazz) {
        this.a = clazz.getName();
    }

    public final Logger g() {
        Logger logger = (Logger) this.b;
        if (logger != null) return logger;
        // Double-checked locking: the volatile first read skips the lock once a logger is stored,
        // and the second read inside the lock stops a thread that waited from storing a second
        // logger.
        synchronized (this) {
            logger = (Logger) this.b;
            if (logger != null) return logger;
            this.b = logger = Logger.getLogger( a );
        }
        return logger;
    }

    /**
     * Seeks to timeMs and returns the codec's i field, or null when there is no codec or no
     * decoder.
     */
    public final ImageFrame a(long timeMs, boolean exact) {
        if ((a_2) b == null) {
            Logger2.warn( "seekTo invalid videoCodec return!" );
            return null;
        }
        a_2 codec = (a_2) b;
        long startTime = System.currentTimeMillis();
        synchronized (codec.o) {
            f decoder = codec.d_3;
            if (decoder == null) {
                Logger2.error( "Codec is Null " );
                return null;
            }
            decoder.a_7();
            // Converts milliseconds to microseconds; for example, 1500 ms becomes 1,500,000 us.
            long timeUs = timeMs * 1000L;
            Pattern logPattern = Logger2.pattern;
            // The first seek after prepare is always exact
            if (!exact && codec.q == -1L) {
                Logger2.info( "first seekTo change isExact true time:" + timeUs );
                exact = true;
            }
            // When d returns true for this time, the current i is returned without installing a
            // new latch.
            if (codec.d( timeUs, exact )) {
                return codec.i;
            }
            // Installs a fresh one-count latch before any g or e call on this path.
            codec.z = new CountDownLatch( 1 );
            long positionUs = codec.q;
            // A target behind q calls g with true, and a target ahead calls g with false only when
            // f returns true. An equal target calls neither, and e runs in every case; for
            // example, q = 2,000,000 and a target of 1,500,000 take the first branch.
            if (positionUs > timeUs) {
                codec.g( timeUs, true );
            } else if (timeUs > positionUs && codec.f( timeUs )) {
                codec.g( timeUs, false );
            }
            codec.e( timeUs, exact );
        }
        LogUtil.newBuilder( "seekTo cost : " ).append( System.currentTimeMillis() - startTime ).append( "ms" );
        return codec.i;
    }

    /**
     * Stores the start time in j and k in microseconds, and calls codec.a only for a positive
     * time, before taking the lock.
     */
    public final void b(long timeMs, Surface surface) {
        if ((a_2) b == null) {
            Logger2.warn( "prepare invalid videoCodec return!" );
            return;
        }
        a_2 codec = (a_2) b;
        long timeUs = 1000L * timeMs;
        codec.j = timeUs;
        codec.k = timeUs;
        if (timeUs > 0L) {
            Pattern logPattern = Logger2.pattern;
            codec.a( codec.j, codec.b );
        }
        synchronized (codec.o) {
            String message;
            if (codec.m) {
                message = "videoCodec has release, prepare return";
            } else {
                Logger2.info( "VideoCodec prepare startTime " + timeMs );
                // A null surface returns inside the lock, so the warning at the end is not logged.
                if (surface == null) {
                    Logger2.error( "surface is Null" );
                    return;
                }
                if (codec.d_3 == null) {
                    codec.e_3 = surface;
                    // If h throws, c_3 is cleared, and later update calls then log the no-track
                    // error. q is reset to -1 whether or not h succeeds.
                    try {
                        codec.h();
                    } catch (Exception e) {
                        codec.c_3 = null;
                        Pattern logPattern = Logger2.pattern;
                        Logger2.error( "VideoCodec prepare failed : " + e.toString() );
                    }
                    codec.q = -1L;
                    return;
                }
                message = "codec is not null,prepare fail";
            }
            Logger2.warn( message );
        }
    }

    /**
     * Differs from a in three ways: it refuses when c_3 is null or m is set, it never calls g with
     * true, and it logs lock waits longer than 2 ms.
     */
    public final ImageFrame c(long timeMs, boolean exact) {
        if ((a_2) b == null) {
            Logger2.warn( "update invalid videoCodec return!" );
            return null;
        }
        a_2 codec = (a_2) b;
        long startTime = System.currentTimeMillis();
        synchronized (codec.o) {
            long lockWait = System.currentTimeMillis() - startTime;
            if (lockWait > 2L) {
                Logger2.info( " update VideoCodec update lock " + lockWait + "ms" );
            }
            String message;
            if (codec.c_3 != null && !codec.m) {
                f decoder = codec.d_3;
                if (decoder != null) {
                    decoder.a_7();
                    Pattern logPattern = Logger2.pattern;
                    long timeUs = timeMs * 1000L;
                    // Warns when the target is at least 100,000 us past l; for example, l =
                    // 1,000,000 and timeMs = 1100 give a gap of exactly 100,000.
                    if (codec.l > 0L && timeUs - codec.l >= 100000L) {
                        Logger2.warn( "update decode too slow: " + codec.l + "/" + timeUs );
                    }
                    if (!codec.d( timeUs, exact )) {
                        codec.z = new CountDownLatch( 1 );
                        if (codec.f( timeUs )) {
                            codec.g( timeUs, false );
                        }
                        codec.e( timeUs, exact );
                        System.currentTimeMillis();
                    }
                    return codec.i;
                }
                message = "Codec is Null ";
            } else {
                message = " update Video Format Error : NO Video Track";
            }
            Logger2.error( message );
            return null;
        }
    }

    public final void d() {
        if ((a_2) b == null) {
            Logger2.warn( "onDrawFrame invalid videoCodec return!" );
            return;
        }
        Pattern logPattern = Logger2.pattern;
    }

    public final void e() {
        if ((a_2) b == null) {
            Logger2.warn( "release invalid videoCodec return!" );
            return;
        }
        a_2 codec = (a_2) b;
        String tag = codec.a;
        Logger2.info( "release" );
        // m is set first, so prepare and update calls that take the lock afterwards refuse. Thread
        // v is quit and joined before the decoder is released, so that thread has stopped by then.
        synchronized (codec.o) {
            codec.m = true;
            Logger2.info( "MediaCodec Release " );
            // An IllegalStateException from any step is logged, and the steps after it are
            // skipped.
            try {
                Surface surface = codec.e_3;
                if (surface != null) {
                    surface.release();
                }
                if (codec.d_3 != null) {
                    try {
                        codec.v.quitSafely();
                        codec.v.join();
                    } catch (InterruptedException e) {
                        Logger2.warn( "release join interrupted" );
                    }
                    codec.d_3.release();
                    CodecPaths.release( codec.a );
                }
                if (codec.b != null) {
                    codec.b.release();
                }
                Logger2.info( "codec and surface released" );
            } catch (IllegalStateException e) {
                Logger2.error( "MediaCodec Release Error :" + e.toString() );
            }
        }
    }

    /**
     * Pauses the decoder without taking the codec lock and without releasing anything.
     */
    public final void f() {
        if ((a_2) b == null) {
            Logger2.warn( "stop invalid videoCodec return!" );
            return;
        }
        a_2 codec = (a_2) b;
        String tag = codec.a;
        Logger2.info( "stop" );
        f decoder = codec.d_3;
        if (decoder != null) {
            decoder.pause();
        }
    }
}
