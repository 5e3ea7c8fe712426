/*
 * Handles clicks from the reader tab host. A click on the tab that is already current posts a
 * TabReselectEvent with that index on the default EventBus, so subscribers can handle a reselect.
 * Clicks on other tabs are ignored here.
 */
package com.ixneren.freenovelreader.module.reader.home_tab;

import org.greenrobot.eventbus.EventBus;
import event.TabReselectEvent;
import widget.tabhost.OnTabClickListener;

public final class ReaderHomeTabChangeListener implements OnTabClickListener {
    public final ReaderHomeTabActivity activity;

    public ReaderHomeTabChangeListener(ReaderHomeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int param) {
        if (this.activity.getBinding().tabhost.getCurrentTab() == param) {
            EventBus dispatcher = EventBus.getDefault();
            dispatcher.post(new TabReselectEvent(param));
        }
    }
}
