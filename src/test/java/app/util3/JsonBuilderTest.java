/*
 * Checks that JsonBuilder nests child builders and lists when its text is produced, and that
 * GsonUtils reads that text back. It also checks that GsonUtils writes JSON leaving out fields
 * marked not to serialize. Bad input gives null rather than throwing.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.SerializeOption;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

    static final class Item {
        String id = "7";
        /**
         * serialize = false keeps localPath out of the output, so an Item is written with its id
         * only.
         */
        @SerializeOption(serialize = false)
        String localPath = "/data/7";
    }

    @Test
    public void buildsNestedObjectsAndGsonHelpersParseThem() {
        JsonBuilder child = new JsonBuilder();
        child.put("name", "blur");
        JsonBuilder first = new JsonBuilder();
        first.put("id", 1);
        JsonBuilder root = new JsonBuilder();
        root.put("effect", child);
        root.put("items", Arrays.asList(first));
        root.put("tags", Arrays.asList("a", "b"));

        // Parsing into a raw Map yields nested maps and lists for the child builder and the lists.
        Map parsed = (Map) GsonUtils.fromJson(Map.class, root.toString());
        assertEquals("blur", ((Map) parsed.get("effect")).get("name"));
        // The number comes back as the Double 1.0 because Gson reads untyped JSON numbers as
        // doubles.
        assertEquals(1.0, ((Map) ((java.util.List) parsed.get("items")).get(0)).get("id"));
        assertEquals(Arrays.asList("a", "b"), parsed.get("tags"));

        assertEquals("{\"id\":\"7\"}", GsonUtils.toJsonString(new Item()));
        // Malformed JSON and a null object both give null instead of an exception.
        assertNull(GsonUtils.fromJson(Map.class, "{not json"));
        assertNull(GsonUtils.toJsonString(null));
    }
}
