/*
 * Adds a holder's transition to a provider's transition group, but only when the state checker
 * reports active, and removes it again on detach. The active flag records whether the last attach
 * took effect. Detach always clears the flag and removes the child, whether or not attach added
 * it.
 */
package com.ss.android.ugc.aweme.photomovie.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.TransitionGroupProvider;
import com.ss.android.ugc.aweme.transition.TransitionHolder;

public final class DefaultTransitionHandler implements TransitionHandler {

    public static ChangeQuickRedirect patchRedirect;
    private TransitionHolder transitionTarget;
    private EditStateChecker stateChecker;
    /**
     * True only between an attach that passed the state check and the next detach; isActive
     * returns it.
     */
    private boolean active;

    public DefaultTransitionHandler(TransitionHolder transitionTarget, EditStateChecker stateChecker) {
        this.transitionTarget = transitionTarget;
        this.stateChecker = stateChecker;
    }

    @Override
    public final void attach(TransitionGroupProvider container) {
        if (PatchProxy.proxy(new Object[]{container}, this, patchRedirect, false, 147979).isSupported) {
            return;
        }
        // The checker is consulted only at attach time, so a later change in its state has no
        // effect until the next attach.
        if (stateChecker.isActive()) {
            active = true;
            container.getTransitionGroup().addChild(transitionTarget.getTransition());
        }
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void detach(TransitionGroupProvider container) {
        if (PatchProxy.proxy(new Object[]{container}, this, patchRedirect, false, 147978).isSupported) {
            return;
        }
        this.active = false;
        container.getTransitionGroup().removeChild(transitionTarget.getTransition());
    }
}
