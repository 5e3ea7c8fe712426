/*
 * Forwards getId and setLabel to an optional delegate; with none set, getId gives -1 and setLabel
 * does nothing.
 */
package app.render3;

public final class DelegatingStore extends DelayTracker {
    public DelayTracker delegate;

    @Override
    public final int getId() {
        // The field is read once, so the null check and the call see the same reference.
        DelayTracker delegate = this.delegate;
        return delegate == null ? -1 : delegate.getId();
    }
    @Override
    public final long getDelay(String defaultValue) {
        throw null;
    }

    @Override
    public final void setLabel(String newLabel) {
        DelayTracker delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.setLabel(newLabel);
    }
}
