/*
 * Stand-in for the ahzy base library's FragmentContainActivity: hosts the fragment whose class name the
 * intent carries under INTENT_FRAGMENT_NAME, handing it the intent's extras as arguments.
 */
package com.ahzy.base.arch.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class FragmentContainActivity extends AppCompatActivity {
    public static final String INTENT_FRAGMENT_NAME = "INTENT_FRAGMENT_NAME";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(INTENT_FRAGMENT_NAME);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
