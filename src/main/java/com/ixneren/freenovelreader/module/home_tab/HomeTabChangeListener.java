/*
 * Listens for clicks from the home tab host. A click on the tab that is already current posts a
 * TabReselectEvent with that index on the default EventBus, so subscribers can react to a
 * reselect. Clicks on other tabs get no handling here.
 */
package com.ixneren.freenovelreader.module.home_tab;

import com.ixneren.freenovelreader.databinding.FragmentTabHomeBinding;

import org.greenrobot.eventbus.EventBus;
import event.TabReselectEvent;
import widget.tabhost.OnTabClickListener;

    public final class HomeTabChangeListener implements OnTabClickListener {

    public final HomeTabActivity activity;

    public HomeTabChangeListener(HomeTabActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int param) {
        if (((FragmentTabHomeBinding) this.activity.getBinding()).tabhost.getCurrentTab() == param) {
            EventBus dispatcher = EventBus.getDefault();
            dispatcher.post(new TabReselectEvent(param));
        }
    }
}
