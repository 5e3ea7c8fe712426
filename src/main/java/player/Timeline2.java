/*
 * Models a playback timeline as windows that each cover a run of consecutive periods, with
 * subclasses supplying counts, per-index data and uid lookup. Window2 and Period are mutable
 * holders that a caller passes in and a subclass fills, so one pair can be reused across many
 * lookups. getPeriodPositionUs turns a position inside a window into a period uid plus an offset
 * by stepping through the window's periods, and the next and previous index methods apply repeat
 * mode at window edges. equals and hashCode walk every window and period, Period answers ad-group
 * queries, and EMPTY has no windows.
 */
package player;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Objects;

import ads.AdSchedule;
import util.BuildVersion;
import util.Assertions;

public abstract class Timeline2 {

    /**
     * Zero windows makes isEmpty true and makes the first and last window indices -1.
     */
    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Subclasses fill the given window for windowIndex and return it; getPeriodPositionUs reads
     * the passed object directly, so the fill must happen in place.
     */
    public abstract Window2 getWindowWithDefault(int windowIndex, Window2 window,
        long defaultPositionProjectionUs);

    public final Window2 getWindow(int windowIndex, Window2 window) {
        return getWindowWithDefault(windowIndex, window, 0L);
    }

    public abstract int getPeriodCount();

    /**
     * setIds true asks for id and uid to be filled; the methods here pass true whenever they read
     * uid or compare periods.
     */
    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /**
     * Resolves the uid to an index first; an unknown uid yields -1 from getIndexOfPeriod, and what
     * getPeriod then does with -1 is up to the subclass.
     */
    public Period getPeriodByUid(Object periodUid, Period period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);


    /**
     * Uses a projection of 0 and requires a result, so a call whose position and window default
     * are both unset throws NullPointerException instead of returning null.
     */
    public final Pair<Object, Long> getPeriodPosition(Window2 window, Period period,
                                                int windowIndex, long windowPositionUs) {
        Pair<Object, Long> periodPositionUs =
            getPeriodPositionUs(window, period, windowIndex, windowPositionUs, /* defaultPositionProjectionUs= */ 0L);
        return Objects.requireNonNull(periodPositionUs);
    }


    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(
        Window2 window, Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        // windowIndex is checked against the window count before the window is filled.
        Assertions.checkIndex(windowIndex, getWindowCount());
        getWindowWithDefault(windowIndex, window, defaultPositionProjectionUs);
        // -9223372036854775807 marks an unset time: the window's default position is used instead,
        // and if that is also unset no position can be given.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }

        int periodIndex = window.firstPeriodIndex;
        long periodDurationUs = getPeriod(periodIndex, period, /* setIds= */ true).durationUs;
        // Example with positionInFirstPeriodUs 0 and three 10,000,000 us periods: 25,000,000
        // becomes 15,000,000 in period 1, then 5,000,000 in period 2, giving that period's uid and
        // 5,000,000.
        long periodPositionUs = window.positionInFirstPeriodUs + windowPositionUs;
        // Stepping stops at the window's last period even when the offset exceeds its duration,
        // and at any period whose duration is unknown.
        while (periodDurationUs != -9223372036854775807L
            && periodPositionUs >= periodDurationUs
            && periodIndex < window.lastPeriodIndex) {
            periodPositionUs -= periodDurationUs;
            periodDurationUs = getPeriod(++periodIndex, period, /* setIds= */ true).durationUs;
        }
        // period holds the last period visited, filled with ids, so its uid is the one paired with
        // the offset.
        return Pair.create(Objects.requireNonNull(period.uid), periodPositionUs);
    }

    /**
     * The base order ignores shuffleModeEnabled; for an empty timeline both ends are -1.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    // repeatMode: 0 stops after the last window, 1 repeats the same window, 2 wraps around
    public int getNextWindowIndex(
        int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // With three windows and index 2, mode 0 gives -1, mode 1 gives 2 and mode 2 gives 0; any
        // other mode throws IllegalStateException.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    public int getPreviousWindowIndex(
        int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mirrors the next case: from index 0, mode 0 gives -1 and mode 2 gives the last window
        // index.
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    public final int getNextPeriodIndex(
        int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        // Only windowIndex is needed here, so ids are not requested.
        int windowIndex = getPeriod(periodIndex, period, /* setIds= */ false).windowIndex;
        // At a window's last period, the answer is the first period of the next window under
        // repeat mode. For a window spanning periods 3 to 5, period 5 with mode 1 gives 3, and -1
        // means there is no next window.
        if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window).firstPeriodIndex;
        }
        // Inside a window, periods are consecutive, so the next one is simply the following index.
        return periodIndex + 1;
    }


    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline2)) {
            return false;
        }
        Timeline2 that = (Timeline2) obj;
        // Counts are compared first, so timelines of different sizes are rejected without any
        // lookups.
        if (that.getWindowCount() != getWindowCount() || that.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Two scratch holders per side are reused across every iteration, since each lookup
        // overwrites them.
        Window2 window = new Window2();
        Period period = new Period();
        Window2 thatWindow = new Window2();
        Period thatPeriod = new Period();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window).equals(that.getWindow(i, thatWindow))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, /* setIds= */ true)
                .equals(that.getPeriod(i, thatPeriod, /* setIds= */ true))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Window2 window = new Window2();
        Period period = new Period();
        // Mixes in the same content that equals compares: counts, then each window, then each
        // period with ids, so equal timelines hash alike.
        int result = 7;
        result = 31 * result + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, window).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, period, /* setIds= */ true).hashCode();
        }
        return result;
    }

    public static final class Window2 {

        /** Placeholder {@link Buffer2} used when no media item is given. */
        public static final Buffer2 PLACEHOLDER_MEDIA_ITEM;

        /** Placeholder UID for window in a timeline. */
        public static final Object PLACEHOLDER_UID = new Object();

        static {
            // The placeholder media item is built once with a fixed id and an empty URI, and it is
            // shared by every window that lacks its own.
            Buffer2.Builder builder = new Buffer2.Builder();
            builder.id = "com.google.android.exoplayer2.Timeline";
            builder.uri = Uri.EMPTY;
            PLACEHOLDER_MEDIA_ITEM = builder.build();
        }

        /**
         * An identifier for the window.
         */
        public Object uid;

        /**
         * The {@link Buffer2} associated with the window.
         */
        public Buffer2 mediaItem;

        /**
         * The tag taken from the media item's properties, or null.
         *
         * @deprecated Use {@link #mediaItem} instead.
         */
        @Deprecated
        @Nullable
        public Object manifest;

        public long presentationStartTimeMs;

        public long windowStartTimeMs;

        public long elapsedRealtimeEpochOffsetMs;

        /**
         * Whether it is possible to seek within this window.
         */
        public boolean isSeekable;

        public boolean isDynamic;

        public boolean isLive;

        public boolean isPlaceholder;

        /**
         * The default position in the window, in microseconds, used when no position is given.
         */
        public long defaultPositionUs;

        public long durationUs;

        /**
         * The position of the window in the first period in microseconds.
         */
        public long positionInFirstPeriodUs;

        /**
         * The index of the first period that belongs to this window.
         */
        public int firstPeriodIndex;

        /**
         * The index of the last period that belongs to this window.
         */
        public int lastPeriodIndex;

        /**
         * The object passed to {@link #set}. Not necessarily set.
         */
        @Nullable public Object tag;

        /**
         * Starting with the placeholder uid and media item keeps both non-null, which
         * Window2.hashCode relies on.
         */
        public Window2() {
            uid = PLACEHOLDER_UID;
            mediaItem = PLACEHOLDER_MEDIA_ITEM;
        }

        public final void set(
            @Nullable Buffer2 mediaItem,
            @Nullable Object manifest,
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs,
            boolean isSeekable,
            boolean isDynamic,
            boolean isLive,
            long defaultPositionUs,
            long durationUs,
            long positionInFirstPeriodUs) {
            // set always resets uid to the placeholder, both period indices to 0 and isPlaceholder
            // to false, so a window spanning several periods needs those fields set after this
            // call.
            uid = PLACEHOLDER_UID;
            this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
            this.manifest =
                mediaItem != null && mediaItem.properties != null ? mediaItem.properties.tag
                    : null;
            this.tag = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.isLive = isLive;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = 0;
            this.lastPeriodIndex = 0;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            this.isPlaceholder = false;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact Window2 class rather than an instanceof match.
            if (obj == null || !Window2.class.equals(obj.getClass())) {
                return false;
            }

            Window2 that = (Window2) obj;
            // tag takes part in equality and hashing while manifest does not.
            return BuildVersion.areEqual(uid, that.uid)
                           && BuildVersion.areEqual(mediaItem, that.mediaItem)
                           && BuildVersion.areEqual(tag, that.tag)
                           && presentationStartTimeMs == that.presentationStartTimeMs
                           && windowStartTimeMs == that.windowStartTimeMs
                           && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
                           && isSeekable == that.isSeekable
                           && isDynamic == that.isDynamic
                           && isLive == that.isLive
                           && isPlaceholder == that.isPlaceholder
                           && defaultPositionUs == that.defaultPositionUs
                           && durationUs == that.durationUs
                           && firstPeriodIndex == that.firstPeriodIndex
                           && lastPeriodIndex == that.lastPeriodIndex
                           && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
        }

        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + uid.hashCode();
            result = 31 * result + mediaItem.hashCode();
            result = 31 * result + (tag == null ? 0 : tag.hashCode());
            // Each long is folded into an int by xoring its high and low 32 bits, the same folding
            // Long.hashCode uses.
            result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
            result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
            result =
                31 * result + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
            result = 31 * result + (isSeekable ? 1 : 0);
            result = 31 * result + (isDynamic ? 1 : 0);
            result = 31 * result + (isLive ? 1 : 0);
            result = 31 * result + (isPlaceholder ? 1 : 0);
            result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + firstPeriodIndex;
            result = 31 * result + lastPeriodIndex;
            result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
            return result;
        }
    }

    public static final class Period {

        /** An identifier for the period. */
        @Nullable public Object id;

        /**
         * A unique identifier for the period. Not necessarily set.
         */
        @Nullable public Object uid;

        /**
         * The index of the window to which this period belongs.
         */
        public int windowIndex;

        /**
         * The duration of this period in microseconds, or -9223372036854775807 if unknown.
         */
        public long durationUs;

        /**
         * The position of the start of this period relative to the window, in microseconds.
         */
        public long positionInWindowUs;

        /** The {@link AdSchedule} for this period. */
        public AdSchedule adPlaybackState = AdSchedule.NONE;

        public final int getAdGroupIndexAfterPositionUs(long positionUs) {
            AdSchedule adSchedule = adPlaybackState;
            // Returns -1 when the position is Long.MIN_VALUE or at or past a known duration.
            if (positionUs == Long.MIN_VALUE
                || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
                return -1;
            }
            long[] groupTimesUs = adSchedule.groupTimesUs;
            // Example with group times 0, 5,000,000 and Long.MIN_VALUE at position 3,000,000:
            // group 0 is skipped as not later, group 1 is returned if it has ads left, and
            // otherwise the end group is tried.
            int index = 0;
            while (index < groupTimesUs.length) {
                long groupTimeUs = groupTimesUs[index];
                // Long.MIN_VALUE marks a group at the end of the period. That group is returned
                // only if it still has ads to play.
                if (groupTimeUs == Long.MIN_VALUE || positionUs < groupTimeUs) {
                    AdSchedule.AdGroup adGroup = adSchedule.groups[index];
                    // stop at the first later group that still has ads left to play
                    if (adGroup.count == -1 || adGroup.nextAdIndex(-1) < adGroup.count) {
                        break;
                    }
                }
                index++;
            }
            // Running off the end of the array means no later group has ads left, giving -1.
            return index < groupTimesUs.length ? index : -1;
        }

        public final int getAdGroupIndexForPositionUs(long positionUs) {
            AdSchedule adSchedule = adPlaybackState;
            long[] groupTimesUs = adSchedule.groupTimesUs;
            // Scans backward from the last group and stops at the first one that the position is
            // not before.
            int index = groupTimesUs.length - 1;
            for (; index >= 0; index--) {
                boolean beforeGroup;
                if (positionUs != Long.MIN_VALUE) {
                    long groupTimeUs = groupTimesUs[index];
                    // a group at Long.MIN_VALUE sits at the end of the period
                    beforeGroup = groupTimeUs == Long.MIN_VALUE
                        ? durationUs == -9223372036854775807L || positionUs < durationUs
                        : positionUs < groupTimeUs;
                } else {
                    // A Long.MIN_VALUE position counts as before no group, so the scan stops at
                    // the last group immediately.
                    beforeGroup = false;
                }
                if (!beforeGroup) {
                    break;
                }
            }
            // Example with times 0, 5,000,000 and Long.MIN_VALUE, duration 10,000,000 and position
            // 7,000,000: the end group is passed, group 1 stops the scan and is returned if it has
            // ads left, else -1. An empty array leaves index at -1.
            if (index >= 0) {
                AdSchedule.AdGroup adGroup = adSchedule.groups[index];
                if (adGroup.count == -1 || adGroup.nextAdIndex(-1) < adGroup.count) {
                    return index;
                }
            }
            return -1;
        }

        public final int getNextAdIndexToPlay(int adGroupIndex) {
            // Asks the group for nextAdIndex(-1), the same query the two lookups above compare
            // with count to tell whether ads remain.
            return adPlaybackState.groups[adGroupIndex].nextAdIndex(-1);
        }

        public final boolean isAdAvailable(int adGroupIndex, int adIndexInAdGroup) {
            AdSchedule.AdGroup adGroup = adPlaybackState.groups[adGroupIndex];
            // A group with count -1 reports no ad as available, and so does an ad whose state is
            // 0.
            return adGroup.count != -1 && adGroup.states[adIndexInAdGroup] != 0;
        }

        public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdSchedule.AdGroup adGroup = adPlaybackState.groups[adGroupIndex];
            // An unknown ad count yields the unset time marker instead of reading durationsUs.
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // As in Window2, equality needs the exact class.
            if (obj == null || !Period.class.equals(obj.getClass())) {
                return false;
            }

            Period that = (Period) obj;
            return BuildVersion.areEqual(id, that.id)
                           && BuildVersion.areEqual(uid, that.uid)
                           && windowIndex == that.windowIndex
                           && durationUs == that.durationUs
                           && positionInWindowUs == that.positionInWindowUs
                           && BuildVersion.areEqual(adPlaybackState, that.adPlaybackState);
        }

        @Override
        public int hashCode() {
            int result = 7;
            // A null id or uid hashes as 0, while adPlaybackState is hashed directly since it
            // starts as AdSchedule.NONE.
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (uid == null ? 0 : uid.hashCode());
            result = 31 * result + windowIndex;
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
            result = 31 * result + adPlaybackState.hashCode();
            return result;
        }
    }

    /** An empty timeline. */
    public static final Timeline2 EMPTY =
        new Timeline2() {
            @Override
            public int getWindowCount() {
                // Every index-based lookup on EMPTY throws IndexOutOfBoundsException, so isEmpty
                // or the counts must be checked before any lookup.
                return 0;
            }

            @Override
            public Window2 getWindowWithDefault(
                int windowIndex, Window2 window, long defaultPositionProjectionUs) {
                throw new IndexOutOfBoundsException();
            }

            @Override
            public int getPeriodCount() {
                return 0;
            }

            @Override
            public Period getPeriod(int periodIndex, Period period, boolean setIds) {
                throw new IndexOutOfBoundsException();
            }

            @Override
            public int getIndexOfPeriod(Object uid) {
                // -1 reports that no period has the uid.
                return -1;
            }

            @Override
            public Object getUidOfPeriod(int periodIndex) {
                throw new IndexOutOfBoundsException();
            }
        };
}
