package materials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Element type of the list held in ColumnGroups.groups.
 */
public final class ColumnTypes {

    public List<TypeProvider> types = new ArrayList<>();

    public ColumnTypes() {
    }

    public final List<TypeProvider> getTypes() {
        return Collections.unmodifiableList(types);
    }
}
