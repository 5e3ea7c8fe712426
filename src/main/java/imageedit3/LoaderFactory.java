/*
 * A ModelListener whose constructor keeps nothing from the listener it receives.
 */
package imageedit3;

import ai.localmodel.ModelListener;
import ai.imageedit.FilterEngine;

public final class LoaderFactory implements ModelListener {
    public LoaderFactory(FilterEngine.ResultListener listener) {
    }
}
