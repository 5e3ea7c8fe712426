/*
 * Takes a DaldaViaInitCallback in its constructor but keeps no reference to it.
 */
package facetrack;

import ai.imageedit.DaldaViaInitCallback;
import ai.localmodel.ModelListener;

public final class InitCallbackAdapter implements ModelListener {
    public InitCallbackAdapter(DaldaViaInitCallback daldaViaInitCallback) {
    }
}
