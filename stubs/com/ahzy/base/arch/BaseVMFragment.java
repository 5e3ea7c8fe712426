/*
 * Stand-in for the ahzy base library's BaseVMFragment (com.ahzy.base.arch): a fragment that inflates
 * its ViewBinding (the VB type argument), optionally tops it with a title bar, and hands view setup to
 * v(view, savedInstanceState).
 */
package com.ahzy.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ahzy.base.util.f;

public abstract class BaseVMFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {
    protected VB mViewBinding;
    private TopBar topBar;

    public abstract BaseViewModel getViewModel();

    public VB getBinding() {
        return mViewBinding;
    }

    @Nullable
    public TopBar getTopBar() {
        return topBar;
    }

    public boolean isTopBarEnabled() {
        return true;
    }

    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mViewBinding == null) mViewBinding = f.b(this, inflater, container);
        View content = mViewBinding.getRoot();
        if (!isTopBarEnabled()) {
            return content;
        }
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        topBar = new TopBar(inflater.getContext());
        page.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewBinding = null;
        topBar = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        v(view, savedInstanceState);
    }

    /** Page setup after the view exists. */
    public void v(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /** Closes the page: the activity that hosts it. */
    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
