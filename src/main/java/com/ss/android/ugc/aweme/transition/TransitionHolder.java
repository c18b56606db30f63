/*
 * Implemented by objects that can hand out a single ITransition.
 */
package com.ss.android.ugc.aweme.transition;

public interface TransitionHolder {
    ITransition getTransition();
}
