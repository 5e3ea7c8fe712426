package effectconfig;

import java.util.ArrayList;
import java.util.List;

/** What an effect package's config.json declares: its resources, in file order. */
public final class EffectConfig {
    public List<EffectResource> resources = new ArrayList<>();
}
