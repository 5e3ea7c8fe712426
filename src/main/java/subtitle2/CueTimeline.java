/*
 * Holds a fixed set of timed cues and answers which of them show at a given time. The constructor
 * keeps the entries in an unmodifiable list and writes each entry's start and end into cueTimes in
 * entry order, so slots i*2 and i*2+1 belong to cueEntries.get(i). A sorted copy of the same
 * values, eventTimes, serves the event-index queries. getCues scans every entry: cues with a set
 * line pass through unchanged, while the rest are sorted and rebuilt with line values -1, -2 and
 * so on, so they stack.
 */
package subtitle2;

import android.graphics.Bitmap;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.Assertions;
import mediautil.MediaUtil;
import text.Cue;
import text.Subtitle;

public final class CueTimeline implements Subtitle {

    public final List<CueEntry> cueEntries;

    // start and end time of each entry, two slots per entry
    public final long[] cueTimes;
    /**
     * The same values as cueTimes sorted ascending, with duplicates kept, so its length is always
     * twice the number of entries.
     */
    public final long[] eventTimes;

    public CueTimeline(ArrayList arrayList) {
        // Copying before wrapping means later changes to the caller's list do not reach
        // cueEntries; the casts below expect every element to be a CueEntry.
        this.cueEntries = Collections.unmodifiableList(new ArrayList(arrayList));
        this.cueTimes = new long[(arrayList.size() * 2)];
        for (int i = 0; i < arrayList.size(); i++) {
            CueEntry entry = (CueEntry) arrayList.get(i);
            // Entry 0 fills slots 0 and 1, and entry 2 fills slots 4 and 5.
            int index = i * 2;
            long[] times = this.cueTimes;
            times[index] = entry.startTime;
            times[index + 1] = entry.endTime;
        }
        long[] allTimes = this.cueTimes;
        // A copy is sorted because cueTimes must keep its entry-order pairing for getCues; for
        // entries [5,10] and [2,8], cueTimes stays {5,10,2,8} while eventTimes becomes {2,5,8,10}.
        long[] copyOf = Arrays.copyOf(allTimes, allTimes.length);
        this.eventTimes = copyOf;
        Arrays.sort(copyOf);
    }

    @Override
    public final long getEventTime(int i) {
        boolean inBounds = true;
        // Valid indexes run from 0 to eventTimes.length - 1; both bounds go through checkArgument
        // before the array is read.
        Assertions.checkArgument(i >= 0);
        long[] times = this.eventTimes;
        if (i >= times.length) {
            inBounds = false;
        }
        Assertions.checkArgument(inBounds);
        return times[i];
    }

    @Override
    public final List<Cue> getCues(long time) {
        ArrayList<Cue> arrayList = new ArrayList<>();
        ArrayList unpositionedEntries = new ArrayList();
        for (int i = 0; i < this.cueEntries.size(); i++) {
            long[] times = this.cueTimes;
            // The interval is half-open, so an entry from 2 to 8 shows at time 2 and at 7.9 but
            // not at 8.
            if (times[i * 2] <= time && time < times[(i * 2) + 1]) {
                CueEntry entry = this.cueEntries.get(i);
                Cue cue = entry.cue;
                // cues without a set line are collected and stacked below
                if (cue.line == -3.4028235E38f) {
                    unpositionedEntries.add(entry);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // Stacking order comes from CueComparatorCustom, so the sort must run before line numbers
        // are assigned below.
        Collections.sort(unpositionedEntries, new CueComparatorCustom());
        for (int i2 = 0; i2 < unpositionedEntries.size(); i2++) {
            Cue cue = ((CueEntry) unpositionedEntries.get(i2)).cue;
            CharSequence charSequence = cue.text;
            Bitmap bitmap = cue.bitmap;
            Layout.Alignment alignment = cue.textAlignment;
            int lineAnchor = cue.lineAnchor;
            float position = cue.position;
            int positionAnchor = cue.positionAnchor;
            int textSizeType = cue.textSizeType;
            float textSize = cue.textSize;
            float size = cue.size;
            float bitmapHeight = cue.bitmapHeight;
            boolean windowColorSet = cue.windowColorSet;
            int windowColor = cue.windowColor;
            int verticalType = cue.verticalType;
            // Each unpositioned cue becomes a new Cue with line -1 - i2 (the first in sorted order
            // gets -1, the second -2) and its other fields copied over. These cues are appended
            // after all positioned cues.
            arrayList.add(new Cue(charSequence, alignment, bitmap, -1 - i2, 1, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType));
        }
        return arrayList;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        long[] times = this.eventTimes;
        // binarySearchCeil's result is returned only while it indexes into eventTimes; an index
        // past the end means no further event and is reported as -1.
        int index = MediaUtil.binarySearchCeil(times, time, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public final int getEventTimeCount() {
        // Both the start and the end of every entry are counted, so three entries give 6 even when
        // times repeat.
        return this.eventTimes.length;
    }
}
