/*
 * Base for feed panels built on ComponentFragment. It wraps the host fragment from getFragment()
 * with null-tolerant checks for resumed, active and view-valid state and a lookup for its child
 * FragmentManager. It also ties view binding and optional event-bus registration to the view
 * lifecycle: onViewCreated binds and registers, and onDestroyView unbinds and unregisters. Each
 * non-trivial method first asks PatchProxy, and when the result is supported, that result or the
 * skip replaces the body.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.EventBus2;
import com.ss.android.ugc.common.component.fragment.ComponentFragment;

public abstract class BaseFeedPanelFragment extends ComponentFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read and written only through isPendingRefresh and setPendingRefresh here, and false until
     * set.
     */
    private boolean pendingRefresh;
    /**
     * Stays null until onViewCreated runs, which is why onDestroyView checks it before unbinding.
     */
    private Unbinder unbinder;

    /**
     * Defaults to false, so a panel gets no bus events unless a subclass overrides this. The
     * answer must be the same in onViewCreated and onDestroyView so each register has a matching
     * unregister.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * No-op hook for subclasses to override.
     */
    public void onPanelHidden() {
    }

    public final boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public boolean isFragmentResumed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102417);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A missing host fragment counts as not resumed rather than throwing.
        Fragment fragment = getFragment();
        if (fragment == null || !fragment.isResumed()) {
            return false;
        }
        return true;
    }

    public final boolean isFragmentActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102418);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The cast assumes the host is an AbsFragment, and a null host gives false.
        AbsFragment absFragment = (AbsFragment) getFragment();
        if (absFragment == null || !absFragment.isActive()) {
            return false;
        }
        return true;
    }

    public boolean isViewAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102419);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same null handling as isFragmentActive, but it asks whether the host's view is still
        // valid.
        AbsFragment absFragment = (AbsFragment) getFragment();
        if (absFragment == null || !absFragment.isViewValid()) {
            return false;
        }
        return true;
    }

    public final FragmentManager getChildManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102421);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        // Returns null when there is no host, so callers must check before using the manager.
        AbsFragment absFragment = (AbsFragment) getFragment();
        if (absFragment == null) {
            return null;
        }
        return absFragment.getChildFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 102423).isSupported) {
            // super runs first so the view is set up before ButterKnife binds fields to it.
            super.onViewCreated(view, bundle);
            this.unbinder = ButterKnife.bind(this, view);
            if (isEventBusEnabled()) {
                EventBus2.register(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102424).isSupported) {
            // Unbinding clears the view references bound in onViewCreated so the fragment does not
            // keep the destroyed view.
            super.onDestroyView();
            if (this.unbinder != null) {
                this.unbinder.unbind();
            }
            if (isEventBusEnabled()) {
                EventBus2.unregister(this);
            }
        }
    }
}
