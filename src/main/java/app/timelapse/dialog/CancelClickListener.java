/*
 * Closes the TimeLapseConfirmDialog it was created with when the cancel button is clicked. The
 * dialog attaches it to that button through ClickListenerWrapper.
 */
package app.timelapse.dialog;

import android.view.View;

/**
 * cancel dialog
 */
public final class CancelClickListener implements View.OnClickListener {

    public final TimeLapseConfirmDialog dialog;
    public CancelClickListener(TimeLapseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
