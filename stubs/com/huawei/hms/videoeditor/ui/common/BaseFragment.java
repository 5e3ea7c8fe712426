// Stand-in for the video-editing UI kit's base fragment (com.huawei.hms.videoeditor.ui.common.BaseFragment,
// not served by any registry): inflates the layout a screen names, then has it bind its views, set
// itself up, observe and listen, in that order.
package com.huawei.hms.videoeditor.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment extends Fragment {
    public ViewModelProvider.Factory factory;
    public FragmentActivity hostActivity;
    public FragmentActivity ownerActivity;
    public Context rootContext;
    /** The context toasts are shown on (the host activity). */
    public Context r;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
        ownerActivity = hostActivity;
        rootContext = context;
        r = hostActivity;
        factory = new ViewModelProvider.AndroidViewModelFactory(hostActivity.getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initViews();
        initObservers();
        initListeners();
        afterBind();
    }

    public abstract int getMenuId();

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public abstract void initViews();

    public abstract void initObservers();

    public abstract void initListeners();

    public abstract void afterBind();
}
