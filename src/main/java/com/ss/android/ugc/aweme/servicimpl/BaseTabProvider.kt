package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.greenscreen.GreenScreenTabComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab

/**
 * Builds a record page's bottom tabs from its [ShortVideoContext] (set by [createTabModules] before
 * any check reads it). [combineTabAllowed] says whether the single combined record tab is offered
 * beside the split (15 s / 60 s) shoot tab. Guesses: the checks below follow the context's flags
 * (no duet, MV or photo context gets the record ways it cannot use).
 */
abstract class BaseTabProvider(private val combineTabAllowed: Boolean) : TabSceneProvider {

    lateinit var shortVideoContext: ShortVideoContext

    abstract fun createTabModules(diContainer: ObjectContainer): List<BottomTab>

    override fun createTabScenes(mObjectContainer: ObjectContainer): List<BottomTab> = createTabModules(mObjectContainer)

    fun isPhotoTabAllowed(): Boolean = !shortVideoContext.isDuet() && !shortVideoContext.isMv

    fun isCombineTabAllowed(): Boolean = combineTabAllowed

    fun isCombine15TabAllowed(): Boolean = !shortVideoContext.isPhotoMode()

    fun isCombine60TabAllowed(): Boolean = !shortVideoContext.isPhotoMode() && shortVideoContext.isLongVideoEnabled()

    /** Whether the record way of this tag is the one the page lands on: the 15 s split way, outside photo contexts. */
    fun isCombineWayEnabled(tag: String): Boolean =
        !shortVideoContext.isPhotoMode() && tag == StringResUtils.getString(ShootTabType.RECORD_COMBINE_15.tagResId)

    fun isQuickShootHidden(): Boolean = shortVideoContext.isDuet() || shortVideoContext.isMv

    fun isMvTemplateAllowed(): Boolean = !shortVideoContext.isDuet() && !shortVideoContext.isPhotoMode()

    /** Tabs a provider adds after all others: the green screen tab (shoot mode 13). */
    open fun addExtraTabs(diContainer: ObjectContainer, tabs: MutableList<BottomTab>) {
        tabs.add(GreenScreenTabComponent(StringResUtils.getString(ShootTabType.GREEN_SCREEN.nameResId),
            StringResUtils.getString(ShootTabType.GREEN_SCREEN.tagResId), "green_screen"))
    }
}
