/*
 * Fills a PreviewCallbacks with start and end actions for a preview scale animation. Because the
 * flags are Ref.BooleanRef, each lambda reads scaleUp and isPining when it runs, not when invoke
 * is called.
 */
package com.ss.android.ugc.gamora.editor.preview

import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import kotlin.jvm.internal.Ref

/**
 * mAutoStartStopArbiter must be non-null whenever a lambda reaches it, or the !! throws.
 */
class ScaleOpCallback(
    private val component: EditPreviewComponent,
    private val scaleUp: Ref.BooleanRef,
    private val backgroundColor: Int,
    private val isPining: Ref.BooleanRef
) : Function1<PreviewCallbacks, Unit> {
    override fun invoke(callbacks: PreviewCallbacks) {
        val start: () -> Unit = {
            if (!scaleUp.element) {
                component.mPresenter.mAutoStartStopArbiter!!.updateScaleState(true)
                component.mPresenter.mBackgroundController.applyBackgroundColor(backgroundColor)
                component.getActivity().apply {
                    if(this is VEVideoPublishEditActivity) updateBackgroundColor(backgroundColor)
                }
            } else {
                component.getActivity().apply {
                    if(this is VEVideoPublishEditActivity) updateBackgroundColor(resources.getColor(2131624294))
                }
            }
        }
        // Only the scale-up path finishes here: it reapplies the colour, then reports that scaling
        // ended, along with the current pin flag.
        val end: () -> Unit = {
            if (scaleUp.element) {
                component.mPresenter.mBackgroundController.applyBackgroundColor(backgroundColor)
                component.mPresenter.mAutoStartStopArbiter!!.updateScaleStateWithPin(false, isPining.element)
            }
        }
        // These overwrite any callbacks already set on this PreviewCallbacks.
        callbacks.startCallback = start
        callbacks.endCallback = end
    }
}
