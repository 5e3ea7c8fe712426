/*
 * Pairs a long with a second object for two roles. As a ListenerSet event it passes an event time
 * and the long to DefaultAnalyticsCollector.p. As a sample eviction function it passes the long, a
 * Clock and the sample deque to SlidingWeightedAverageBandwidthStatistic.a.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class q_2 implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long n;
    public final Object o;

    /**
     * The constructor used fixes the role: this one stores a Clock in o, so only shouldEvictSample
     * may be called, and invoke would fail its cast.
     */
    public q_2(long value, Clock clock) {
        this.n = value;
        this.o = clock;
    }

    public q_2(AnalyticsListener.EventTime eventTime, long value) {
        this.o = eventTime;
        this.n = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.o, this.n, (AnalyticsListener) listener);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.n, (Clock) this.o, deque);
    }
}
