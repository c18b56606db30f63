package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.story.experiment.ExperimentConfig

object ShortVideoUtils {
    /** The split shoot tab's tag in the bottom bar: its label (guess, as ExperimentConfig says the label is also its tag). */
    @JvmStatic
    fun getRecordSource(): String = ExperimentConfig.getSplitLabel()
}
