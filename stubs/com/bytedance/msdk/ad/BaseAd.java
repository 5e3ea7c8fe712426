// Stand-in for the ad SDK's loaded ad, com.bytedance.msdk.ad.BaseAd (not served): it carries the
// priority the mediation gave it, and comparePriority puts the higher priority first.
package com.bytedance.msdk.ad;

public class BaseAd {
    private final int priority;

    public BaseAd(int priority) {
        this.priority = priority;
    }

    public int comparePriority(BaseAd other) {
        return Integer.compare(other.priority, priority);
    }
}
