package com.ss.android.ugc.aweme.tools.moment

/**
 * For example, 0.5 gives 30 + 20 = 50. toInt truncates, so only 1.0 reaches 70.
 */
internal class ProgressUpdateFunction(private val model: MomentPrepareViewModel) : Function1<Float, Unit> {
    override fun invoke(progress: Float) {
        // Template download fills the 30..70 part of the overall progress.
        model.updateProgress(30 + (40 * progress).toInt())
    }
}
