/*
 * Implemented by objects that can hand out their TransitionGroup.
 */
package com.ss.android.ugc.aweme.transition;

public interface TransitionGroupProvider {
    TransitionGroup getTransitionGroup();
}
