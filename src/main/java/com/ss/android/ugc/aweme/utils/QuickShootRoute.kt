package com.ss.android.ugc.aweme.utils

import com.ss.android.ugc.aweme.experiment.DefaultLandingSplitExperiment
import com.ss.android.ugc.aweme.experiment.EnableQuickShootExperiment
import com.ss.android.ugc.aweme.experiment.QuickShootGuideExperiment
import com.ss.android.ugc.aweme.experiment.QuickShootModeExperiment
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

fun getQuickShootMode(): Int = if (QuickShootModeExperiment.isMode1) 1000 else 1001

/**
 * check use quick shoot route
 * condition 1 : experiment enable quick shoot
 * condition 2 : current shoot way is quick shoot way
 * condition 3 : current shoot way is not forced landing on common split shoot page way
 * condition 4 : current shoot way is fast shoot way or has remembered landing result or landing mode experiment
 */
fun isQuickShootAllowed(shortVideoContext: ShortVideoContext): Boolean {
    if (!EnableQuickShootExperiment.isEnable()) return false
    // Special shoots skip every shoot-way check. Only shoot mode 15 qualifies.
    if (shortVideoContext.isSpecialShoot) {
        return shortVideoContext.shootMode == 15
    }
    // Fast shoot ways reach quick shoot whatever the remembered or experimental landing says.
    // Other ways defer to QuickShootLanding.
    return isQuickShootWay(shortVideoContext.shootWay) &&
            !isForceLandingSplitWay(shortVideoContext.shootWay) &&
            (isFastShootWay(shortVideoContext.shootWay) || QuickShootLanding.shouldLandOnQuickShoot())
}


fun isQuickShootWay(shootWay: String) = when (shootWay) {
    "direct_shoot", "prop_page", "challenge", "single_song",
    "unboxing", "optimize_profile",
    "fast_skylight", "fast_shoot_assistant", "fast_shoot_label",
    "fast_shoot_publish", "fast_folder_finish", "fast_twin_button",
    "fast_record_day", "fast_update_bubble" -> true
    "fast_direct_lightning" -> true
    else -> false
}

/**
 * check to show quick shoot guide when condition
 * condition 1 : experiment is on define
 * condition 2 : user not watch guide
 * condition 3 : current shoot way is quick shoot way
 * condition 4 : current shoot way is not fast shoot way
 */
fun shouldShowQuickShootGuide(shortVideoContext: ShortVideoContext): Boolean {
    // Fast shoot ways are excluded because they reach quick shoot without any landing choice.
    return QuickShootGuideExperiment.showQuickShootGuide && !QuickShootLanding.isQuickShootGuideShow()
            && isQuickShootAllowed(shortVideoContext) && !isFastShootWay(shortVideoContext.shootWay)
}


/**
 * 是否是强制跳转到通用的合拍页的入口
 */
fun isForceLandingSplitWay(shootWay: String) = DefaultLandingSplitExperiment.isForceLandingSpiltShoot() && when (shootWay) {
    "prop_page", "challenge", "single_song", "unboxing" -> true
    else -> false
}


/**
 * Every fast shoot way is also in isQuickShootWay and none is in the force-split list. So once the
 * experiment is enabled, fast ways always pass.
 */
fun isFastShootWay(shootWay: String) = when (shootWay) {
    "fast_shoot_label", "fast_folder_finish", "fast_shoot_publish",
    "fast_twin_button", "fast_record_day",
    "fast_update_bubble" -> true
    "fast_direct_lightning" -> true
    else -> false
}
