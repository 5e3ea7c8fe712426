// Stand-in for the ad SDK's ad request slot, com.bytedance.msdk.api.slot.AdSlot (not served): the
// slot an ad was loaded for; the code here only hands it on.
package com.bytedance.msdk.api.slot;

public class AdSlot {
}
