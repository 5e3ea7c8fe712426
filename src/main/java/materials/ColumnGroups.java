/*
 * A holder for a list of ColumnTypes groups, stored by reference as passed.
 */
package materials;

import java.util.List;

public final class ColumnGroups {
    public final List<ColumnTypes> groups;

    public ColumnGroups(List groups) {
        this.groups = groups;
    }
}
