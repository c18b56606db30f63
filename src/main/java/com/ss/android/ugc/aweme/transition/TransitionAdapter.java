/*
 * Gives every ITransition callback an empty body, so subclasses override only the start and end
 * hooks they need; the two progress callbacks are final and cannot be overridden.
 */
package com.ss.android.ugc.aweme.transition;

public class TransitionAdapter implements ITransition {
    @Override
    public void onEnterStart() {
    }

    @Override
    public void onExitStart() {
    }

    @Override
    public void onEnterEnd() {
    }

    @Override
    public void onExitEnd() {
    }

    @Override
    public final void onEnterProgress(float fraction, int offsetX, int offsetY) {
    }

    @Override
    public final void onExitProgress(float fraction, int offsetX, int offsetY) {
    }
}
