// Stands in for LitePal's org.litepal.FluentQuery (org.litepal.guolindev:core, not served): a query built by
// LitePal.where(clause, args...) and run by find.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> c) {
        return LitePal.query(c, conditions.length > 0 ? conditions[0] : null, LitePal.args(conditions));
    }
}
