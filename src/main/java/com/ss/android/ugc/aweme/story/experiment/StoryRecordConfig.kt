package com.ss.android.ugc.aweme.story.experiment

/** The quick shoot tab's label: the snap text experiment's (as the story record page's tab list reads it). */
object StoryRecordConfig {
    @JvmStatic
    fun getConfig(): String = SnapTextExperiment.snapText
}
