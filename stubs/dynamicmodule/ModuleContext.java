// Stands in for the service framework's dynamic-module context (a module loaded from the framework's
// module path): the context the module's classes are loaded with.
package dynamicmodule;

import android.content.Context;
import android.content.ContextWrapper;

public final class ModuleContext extends ContextWrapper {
    public ModuleContext(Context base) {
        super(base);
    }
}
