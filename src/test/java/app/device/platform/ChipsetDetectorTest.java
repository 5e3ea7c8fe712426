/*
 * Sets system properties through Robolectric's shadow and checks the name
 * ChipsetDetector.getPlatformName returns for an empty, a known and an unknown vendor device
 * value.
 */
package app.device.platform;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ChipsetDetectorTest {

    @After
    public void reset() {
        // Clears the overrides so they do not carry into later tests in the same sandbox.
        ShadowSystemProperties.reset();
    }

    @Test
    public void platformNameComesFromTheSystemProperties() {
        // With an empty vendor device, the expected name is "sm8350", not the board platform
        // "Lahaina".
        ShadowSystemProperties.override("ro.product.vendor.device", "");
        ShadowSystemProperties.override("ro.board.platform", "Lahaina");
        ShadowSystemProperties.override("ro.comp.chipset_version", "SM8350P");
        assertEquals("sm8350", ChipsetDetector.getPlatformName());

        // With vendor device "q7503" the expected name is "sm6375", even though the chipset
        // version is still set; an unrecognised value such as "other" is expected back unchanged.
        ShadowSystemProperties.override("ro.product.vendor.device", "q7503");
        assertEquals("sm6375", ChipsetDetector.getPlatformName());

        ShadowSystemProperties.override("ro.product.vendor.device", "other");
        assertEquals("other", ChipsetDetector.getPlatformName());
    }
}
