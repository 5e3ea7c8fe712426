/*
 * Holds one delegate object; the no-argument constructor fills it with a new SegmentationParams.
 */
package app.ai.callbacks;

import ai.features.SegmentationParams;

public final class DelegateHolder {
    public Object delegate;

    public DelegateHolder() {
        this.delegate = new SegmentationParams();
    }

    // Leaves the delegate unset so the caller can supply its own.
    public DelegateHolder(int marker) {}
}
