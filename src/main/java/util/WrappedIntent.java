package util;

import android.content.Intent;

/**
 * An intent built over another, carrying its action, data and extras.
 */
public class WrappedIntent extends Intent {
    public WrappedIntent(Intent intent) {
        super(intent);
    }
}
