/*
 * Keeps the record tab landing choice in a key-value repo and decides whether the record page
 * opens on quick shoot; a stored strategy counts only while the remember-landing experiment is on.
 */
package com.ss.android.ugc.aweme.utils

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.experiment.RecordPageLandingExperiment
import com.ss.android.ugc.aweme.experiment.RememberLandingExperiment

object QuickShootLanding {
    private val repo: Keva = Keva.getRepo("repo_quick_shoot")

    fun getRecordTabLandingStrategy() = repo.getInt("key_record_tab_landing_strategy", -1)
    fun setRecordTabLandingStrategy(strategy: Int) {
        if (!RememberLandingExperiment.needRememberLanding) return
        repo.storeInt("key_record_tab_landing_strategy", strategy)
    }

    fun shouldLandOnQuickShoot(): Boolean {
        // -1 means none stored; stored 1 lands on quick shoot, any other stored value such as 0
        // lands on split shoot.
        return if (RememberLandingExperiment.needRememberLanding && getRecordTabLandingStrategy() != -1) {
            getRecordTabLandingStrategy() == 1
        } else {
            RecordPageLandingExperiment.isLandingQuickShoot
        }
    }

    /** A quick shoot way that does not land on quick shoot lands on the split shoot tab. */
    fun isLandingSplitShoot(): Boolean = !shouldLandOnQuickShoot()

    fun isQuickShootGuideShow() = repo.getBoolean("key_is_quick_shoot_guide_show", false)

}
