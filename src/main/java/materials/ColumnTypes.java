package materials;

import java.util.Collections;
import java.util.List;

/**
 * Element type of the list held in ColumnGroups.groups.
 */
public final class ColumnTypes {

    // Never instantiated: the constructor always throws.
    public ColumnTypes() {
        throw null;
    }

    public final List<TypeProvider> getTypes() {
        return Collections.unmodifiableList(null);
    }
}
