package app.render3;

import java.util.ArrayList;

public final class NamedList {

    /**
     * Untyped list; callers decide what it holds.
     */
    public final ArrayList items = new ArrayList();
    public final String name;

    public NamedList(String str) {
        this.name = str;
    }
}
