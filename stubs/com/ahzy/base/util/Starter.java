/*
 * Stand-in for the ahzy base library's page starters (ActivityStarter, IntentStarter, FragmentStarter,
 * FragmentNavigation, Navigator, which share this base): collects extras and flags, then starts an
 * activity, or a fragment inside FragmentContainActivity.
 */
package com.ahzy.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ahzy.base.arch.fragment.FragmentContainActivity;

import java.io.Serializable;

public class Starter {
    private final Context context;
    private final Bundle extras = new Bundle();
    private int flags;

    Starter(Context context) {
        this.context = context;
    }

    Starter(Fragment fragment) {
        this(fragment.requireContext());
    }

    /** A starter from any context. */
    public static Starter of(Object owner) {
        return owner instanceof Fragment ? new Starter((Fragment) owner) : new Starter((Context) owner);
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Starter put(String key, Object value) {
        if (value instanceof Integer) extras.putInt(key, (Integer) value);
        else if (value instanceof Long) extras.putLong(key, (Long) value);
        else if (value instanceof Boolean) extras.putBoolean(key, (Boolean) value);
        else if (value instanceof String) extras.putString(key, (String) value);
        else if (value instanceof Parcelable) extras.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) extras.putSerializable(key, (Serializable) value);
        else throw new IllegalArgumentException("unsupported extra " + key);
        return this;
    }

    public void startActivity(Class<?> activity, @Nullable Bundle options) {
        Intent intent = new Intent(context, activity).putExtras(extras);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(flags);
        context.startActivity(intent, options);
    }

    public void startFragment(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(context, FragmentContainActivity.class).putExtras(extras)
                .putExtra(FragmentContainActivity.INTENT_FRAGMENT_NAME, fragment.getName());
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public void start(Class<? extends Fragment> fragment) {
        startFragment(fragment);
    }
}
