/*
 * Checks that priority items sort by their ads and that the ad factory returns a loader type
 * chosen by the slot-type number, or null for a type it has no loader for.
 */
package com.bytedance.msdk.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.internal.loader.UnifiedAdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdPriorityItemTest {

    @Test
    public void itemsSortByTheirAdsPriority() {
        AdSlot slot = new AdSlot();
        // The BaseAd values 9, 5 and 1 are expected to sort in descending order, so the item
        // holding the larger value comes first.
        AdPriorityItem low = new AdPriorityItem(new BaseAd(1), 300L, slot);
        AdPriorityItem high = new AdPriorityItem(new BaseAd(9), 100L, slot);
        AdPriorityItem middle = new AdPriorityItem(new BaseAd(5), 200L, slot);
        List<AdPriorityItem> items = new ArrayList<>(Arrays.asList(low, high, middle));
        Collections.sort(items);
        // The order comes from the ads alone, not from the timestamps.
        assertEquals(Arrays.asList(high, middle, low), items);
    }

    @Test
    public void factoryPicksTheLoaderBySlotType() {
        // The unified loader is switched off without the ad service.
        assertTrue(AdFactory.create(3, null, "code", 1) instanceof SplashAdLoader);
        assertTrue(AdFactory.create(4, null, "code", 1) instanceof InteractionAdLoader);
        // Slot type 1 is expected to give no loader at all while the unified loader is switched
        // off.
        assertNull(AdFactory.create(1, null, "code", 1));
    }
}
