/*
 * Builds the ordered list of bottom tabs for the shooting screen, using the ShortVideoContext
 * taken from the container and checks inherited from BaseTabProvider. Photo mode returns early
 * with a single tab. Otherwise tabs are appended in a fixed order: an optional photo tab, combined
 * recording, split shoot, quick shoot, MV template, and then whatever addExtraTabs adds. Each
 * decision first asks the patch proxy, whose result overrides the computed value.
 */
package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.experiment.QuickShootModeExperiment
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.story.experiment.StoryRecordConfig
import com.ss.android.ugc.aweme.tools.mvtemplate.module.MvTemplateTabModule
import com.ss.android.ugc.aweme.utils.QuickShootLanding
import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.aweme.utils.isFastShootWay
import com.ss.android.ugc.aweme.utils.isForceLandingSplitWay
import com.ss.android.ugc.aweme.utils.isQuickShootAllowed
import com.ss.android.ugc.aweme.utils.isQuickShootWay
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab

class ShootBottomTabProvider : BaseTabProvider(false) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createTabModules(diContainer: ObjectContainer): List<BottomTab> {
        // A claimed proxy call returns its result cast to the tab list, which skips the context
        // lookup as well.
        val patchProxy = PatchProxy.proxy(arrayOf(diContainer), this, changeQuickRedirect, false, 165760)
        if (patchProxy.isSupported) {
            return patchProxy.result as List<BottomTab>
        }
        val result = ArrayList<BottomTab>()
        // This assignment must run before every branch below, since they all read
        // shortVideoContext.
        shortVideoContext = diContainer.get(ShortVideoContext::class.java)
        // Photo mode yields exactly one tab, and no extra tabs are added. Under isMode1 that tab
        // is a quick-shoot tab built with true; otherwise it is a photo tab.
        if (shortVideoContext.isPhotoMode()) {
            if (QuickShootModeExperiment.isMode1) {
                result.add(
                    FastShootTabModule(
                        StoryRecordConfig.getConfig(),
                        StringResUtils.getString(ShootTabType.RECORD_QUICK.tagResId), "fast_shoot", true,
                        diContainer
                    )
                )
            } else {
                result.add(
                    PhotoBottomTabModule(
                        StringResUtils.getString(ShootTabType.PHOTO_SHORT.nameResId),
                        StringResUtils.getString(ShootTabType.PHOTO_SHORT.tagResId), "photo", true
                    )
                )
            }
            return result
        }

        if (QuickShootModeExperiment.isMode2()) {
            // The photo tab is shown when the shoot way is a fast way or photo tabs are allowed. A
            // fast way short-circuits, so isPhotoTabAllowed is not called.
            val needShowPhotoTab = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 165758).let {
                if (it.isSupported) {
                    it.result as Boolean
                } else {
                    isFastShootWay(shortVideoContext.shootWay) || isPhotoTabAllowed()
                }
            }
            if (needShowPhotoTab) {
                // This photo tab is built with false as its last argument, whereas the photo-mode
                // tab above passes true.
                result.add(PhotoBottomTabModule(StringResUtils.getString(ShootTabType.PHOTO_SHORT.nameResId),
                    StringResUtils.getString(ShootTabType.PHOTO_SHORT.tagResId), "photo", false))
            }
        }

        // The last argument is whether the combine tab's own tag is an enabled combine way.
        if (isCombineTabAllowed()) {
            result.add(
                RecordBottomTab(
                    StringResUtils.getString(ShootTabType.RECORD_COMBINE.nameResId),
                    StringResUtils.getString(ShootTabType.RECORD_COMBINE.tagResId), "video",
                    isCombineWayEnabled(StringResUtils.getString(ShootTabType.RECORD_COMBINE.tagResId))
                )
            )
        }

        // A single split shoot tab covers both the 15 and the 60 allowance.
        if (isCombine15TabAllowed() || isCombine60TabAllowed()) {
            val isDefaultLandingTab = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 165757).let {
                if (it.isSupported) {
                    it.result as Boolean
                } else if (shortVideoContext.isMv) {
                    // For MV contexts, only mvType 10 or 11 gives true.
                    shortVideoContext.mvType == 10 || shortVideoContext.mvType == 11
                } else {
                    shortVideoContext.shootWay.let { shootWay ->
                        if (isQuickShootWay(shootWay)) {
                            if (isFastShootWay(shootWay)) {
                                false
                            } else if (isForceLandingSplitWay(shootWay)) {
                                true
                            } else {
                                QuickShootLanding.isLandingSplitShoot()
                            }
                        } else {
                            // For ways that are not quick ways, the result is true when either the
                            // 15 or the 60 tag is an enabled combine way.
                            isCombineWayEnabled(StringResUtils.getString(ShootTabType.RECORD_COMBINE_15.tagResId)) || isCombineWayEnabled(StringResUtils.getString(ShootTabType.RECORD_COMBINE_60.tagResId))
                        }
                    }
                }
            }
            result.add(SplitShootTab(diContainer, isDefaultLandingTab))
        }

        // The quick tab appears unless isQuickShootHidden() is true. Its last-but-one argument
        // comes separately from isQuickShootAllowed, so a shown tab can still receive false.
        val needShowQuick = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 165759).run {
            if (isSupported) {
                this.result as Boolean
            } else if (isQuickShootHidden()) {
                false
            } else {
                true
            }
        }
        if (needShowQuick) {
            result.add(
                FastShootTabModule(
                    StoryRecordConfig.getConfig(),
                    StringResUtils.getString(ShootTabType.RECORD_QUICK.tagResId), "fast_shoot",
                    isQuickShootAllowed(shortVideoContext), diContainer
                )
            )
        }
        if (isMvTemplateAllowed()) {
            result.add(MvTemplateTabModule(diContainer))
        }
        // Extra tabs always go last, after the MV template tab.
        addExtraTabs(diContainer, result)
        return result
    }

}
