/*
 * Adds a transition to a provider's group, reports whether attached, and removes it.
 */
package com.ss.android.ugc.aweme.photomovie.edit;

import com.ss.android.ugc.aweme.transition.TransitionGroupProvider;

public interface TransitionHandler {

    void attach(TransitionGroupProvider transitionGroupProvider);

    boolean isActive();

    void detach(TransitionGroupProvider transitionGroupProvider);
}
