/*
 * Checks the cache key that a ModelDescriptor's path handler builds from the model name and a
 * version record.
 */
package model.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import beauty.ModelDescriptor;
import device.cpu.CpuTypeDetector;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModelCacheKeysTest {

    /** The cache key ends with the version the record holds under the model's name (androidx.activity.h_2.c). */
    @Test
    public void cacheKeyEndsWithTheRecordedVersionOfTheModel() {
        ModelDescriptor model = new ModelDescriptor("Beauty");
        HashMap<String, String> record = new HashMap<>();
        record.put("beauty-model-version", "3");
        record.put("beauty-hash", "abc");

        // Only the "beauty-model-version" value "3" is expected in the key. The hash entry does
        // not appear, and "Beauty" turns lower case.
        String key = model.getPathHandler().c(model, record);

        // The CPU part comes from CpuTypeDetector, so the expectation holds on any host.
        assertEquals("videoeditorkit-beauty-" + CpuTypeDetector.getPhoneType() + "-3", key);
    }
}
