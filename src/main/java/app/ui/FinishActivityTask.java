/*
 * Runnable that finishes the host's activity when run, for example when posted to a handler.
 */
package app.ui;

public final class FinishActivityTask implements Runnable {

    public final PageContainer host;

    public FinishActivityTask(PageContainer host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.finish();
    }
}
