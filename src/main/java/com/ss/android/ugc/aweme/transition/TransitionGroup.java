/*
 * Declares a transition that accepts listeners and child transitions, and lets children be removed
 * again.
 */
package com.ss.android.ugc.aweme.transition;

public interface TransitionGroup extends ITransition {
    void addChild(ITransition iTransition);

    void addListener(TransitionListener transitionListener);

    void removeChild(ITransition iTransition);
}
