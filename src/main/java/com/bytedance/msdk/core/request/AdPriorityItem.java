/*
 * Holds an ad together with its timestamp, slot and a used flag that starts false, and orders
 * holders purely by the ad's own priority comparison.
 */
package com.bytedance.msdk.core.request;

/**
 * 存储结构，Ad对象及其对应的时间戳
 */
public class AdPriorityItem implements Comparable {

    public AdPriorityItem(com.bytedance.msdk.ad.BaseAd ad, long timestamp, com.bytedance.msdk.api.slot.AdSlot slot) {
        this.ad = ad;
        this.timestamp = timestamp;
        this.slot = slot;
    }

    public com.bytedance.msdk.ad.BaseAd ad;
    private long timestamp;
    private boolean used = false;
    private com.bytedance.msdk.api.slot.AdSlot slot;


    @Override
    public int compareTo(Object o) {
        // The raw Comparable cast throws ClassCastException for non-AdPriorityItem arguments.
        return compareAd((AdPriorityItem) o);
    }

    public boolean isUsed() {
        return used;
    }

    public int compareAd(AdPriorityItem another) {
        // Timestamp, slot and used flag never affect ordering.
        return this.ad.comparePriority(another.ad);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public com.bytedance.msdk.api.slot.AdSlot getSlot() {
        return slot;
    }
}
