/*
 * Dismisses the owner's dialog if it is showing. It first removes the pending message 1 that
 * ShowDialogTask posts ten seconds after showing; failures are only logged.
 */
package app.ui;

import logutil.LogUtil;

public final class DismissDialogTask implements Runnable {

    public final DialogController owner;

    public DismissDialogTask(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            try {
                owner.handler.removeMessages(1);
                owner.dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }
}
