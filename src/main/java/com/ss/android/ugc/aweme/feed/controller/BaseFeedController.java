/*
 * Holds the shared state of a feed controller: the host Activity and Fragment set by attach, and
 * the enter-from, position, source and click type used by subclasses. isViewAlive and
 * getFragmentManager prefer the fragment when one is set and fall back to the activity otherwise.
 */
package com.ss.android.ugc.aweme.feed.controller;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseFeedController {
    public static ChangeQuickRedirect patchRedirect;
    protected Activity activity;
    public boolean active;
    public String clickType = "click";
    protected String enterFrom;
    protected Fragment fragment;
    public int position;
    protected String source;

    public BaseFeedController(String enterFrom, int position) {
        this.enterFrom = enterFrom;
        this.position = position;
    }

    public void attach(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Only the activity is cleared. The fragment stays until the next attach, so isViewAlive and
     * getFragmentManager still consult it after detach.
     */
    public void detach() {
        this.activity = null;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * The activity doubles as the Context, so this is null before attach and after detach.
     */
    public Context getContext() {
        return this.activity;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public final boolean isViewAlive() {
        boolean alive = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100355);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The cast throws ClassCastException if the attached fragment is not an AbsFragment.
        AbsFragment absFragment = (AbsFragment) getFragment();
        if (absFragment != null) {
            return absFragment.isViewValid();
        }
        // With no fragment, the view counts as alive only while an activity is attached and not
        // finishing.
        if (!(this.activity == null || this.activity.isFinishing())) {
            alive = true;
        }
        return alive;
    }

    public final FragmentManager getFragmentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100356);
        if (proxy.isSupported) {
            return (FragmentManager) proxy.result;
        }
        AbsFragment absFragment = (AbsFragment) getFragment();
        // Example cases: with no fragment and a FragmentActivity, the result is its support
        // manager. With no fragment and a plain Activity, or no activity at all, the result is
        // null. With a fragment set, the result is its child manager.
        if (absFragment == null && (this.activity instanceof FragmentActivity)) {
            return ((FragmentActivity) this.activity).getSupportFragmentManager();
        }
        if (absFragment == null) {
            return null;
        }
        return absFragment.getChildFragmentManager();
    }

    public String getEnterFrom() {
        return this.enterFrom;
    }
}
