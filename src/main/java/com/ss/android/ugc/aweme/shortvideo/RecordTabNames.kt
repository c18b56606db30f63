package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.story.experiment.ExperimentConfig

/**
 * Tags of the record page's bottom tabs that other components select by name.
 */
object RecordTabNames {
    /** The tab the record page lands on without quick shoot: the split shoot tab. */
    @JvmStatic
    fun getDefaultTabName(): String = ExperimentConfig.getSplitLabel()
}
