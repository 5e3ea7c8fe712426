package ads;

import java.util.Arrays;

/**
 * Ad groups of a period: the time of each group (Long.MIN_VALUE for a post-roll) and the state of
 * the ads in it. NONE has no groups.
 */
public final class AdSchedule {
    public static final AdSchedule NONE = new AdSchedule(new long[0]);

    public final long[] groupTimesUs;
    public final AdGroup[] groups;

    public AdSchedule(long... groupTimesUs) {
        this.groupTimesUs = groupTimesUs;
        this.groups = new AdGroup[groupTimesUs.length];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new AdGroup();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdSchedule that = (AdSchedule) o;
        return Arrays.equals(groupTimesUs, that.groupTimesUs) && Arrays.equals(groups, that.groups);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(groupTimesUs) + Arrays.hashCode(groups);
    }

    /**
     * count is -1 while unknown. states: 0 unavailable, 1 available, 2 skipped, 3 played, 4 error.
     */
    public static final class AdGroup {
        public int count = -1;
        public int[] states = new int[0];
        public long[] durationsUs = new long[0];

        /**
         * The index after lastPlayedAdIndex of the first ad still to play (unavailable or
         * available); count when there is none.
         */
        public int nextAdIndex(int lastPlayedAdIndex) {
            int next = lastPlayedAdIndex + 1;
            while (next < states.length && states[next] != 0 && states[next] != 1) {
                next++;
            }
            return next;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AdGroup that = (AdGroup) o;
            return count == that.count && Arrays.equals(states, that.states)
                    && Arrays.equals(durationsUs, that.durationsUs);
        }

        @Override
        public int hashCode() {
            return 31 * (31 * count + Arrays.hashCode(states)) + Arrays.hashCode(durationsUs);
        }
    }
}
