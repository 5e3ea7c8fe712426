/*
 * Shows the owner's loading dialog, creating it once as a non-cancelable LoadingDialog. After each
 * show it posts message 1 to the owner's handler with a 10-second delay.
 */
package app.ui;

import logutil.LogUtil;

public final class ShowDialogTask implements Runnable {
    public final DialogController owner;

    public ShowDialogTask(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog == null) {
            owner.dialog = owner.new LoadingDialog(owner.context);
            owner.dialog.setCancelable(false);
        }
        try {
            // If the dialog is already showing, there is no second show and no extra timeout
            // message.
            if (!owner.dialog.isShowing()) {
                owner.dialog.show();
                owner.handler.sendEmptyMessageDelayed(1, 10000);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
