/*
 * Builds the toolbar items for the shooting screen's more-toolbar component. A choose-music item
 * is created once and cached, and a more item is rebuilt on every call. The choose-music item
 * pairs ChooseMusicClickHandler for the tap action with ToolbarRotateListener for a one-time
 * wiggle. The more item logs a click event, expands the ToolbarView found through the activity's
 * ApiCenter, and flips its icon with ToolbarFlipListener. Each entry point first asks the patch
 * redirect and returns its result when supported.
 */
package com.ss.android.ugc.aweme.toolbar

import android.view.View
import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarClickHandler
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView

class ShootToolbarMoreComponent(
    val diContainer: ObjectContainer,
    val showIndicator: Boolean,
    iconProvider: Toolbar
) : BaseToolbarComponent(diContainer, showIndicator, iconProvider), StoryToolbarModelFactory {

    companion object {
        @JvmStatic
        var toolbarModelRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kotlin's default lazy is synchronized, so the item, with its handler and listener bound to
     * this component, is built at most once per component.
     */
    private val lazyToolbarModel = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, toolbarModelRedirect, false, 191833)
        if (result.isSupported) {
            return@lazy result.result as ToolbarItem
        }

        // icon provider held by the base component
        val icon = this.iconProvider.getIcon(14, 0)
        ToolbarItem(
            14,
            icon,
            ChooseMusicClickHandler(this),
            if (showIndicator) 2131565720 else -1
        )
            .apply {
                // ToolbarRotateListener clears both of these once its animation ends.
                needsAnimation = true
                onClickListener = ToolbarRotateListener(this@ShootToolbarMoreComponent, this)
            }
    }

    /**
     * Repeated calls return the same cached instance unless the patch intercepts.
     */
    override fun getToolbarModel(): ToolbarItem {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, toolbarModelRedirect, false, 191835)
        return if (result.isSupported) {
            result.result as ToolbarItem
        } else lazyToolbarModel.value
    }

    override fun createMoreItem(): ToolbarItem {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, toolbarModelRedirect, false, 191834)
        if (result.isSupported) {
            return result.result as ToolbarItem
        }
        // The icon resource depends on the light camera experiment flag.
        val res = if (EnableLightCameraExperiment.isEnable) 2130840555 else 2130840087
        return ToolbarItem(13, res, object : ToolbarClickHandler {
            // This handler never reports the more item as shown.
            override fun shouldShow(model: ToolbarItem): Boolean {
                return false
            }

            override fun onClick(
                view: View,
                model: ToolbarItem
            ) {
                val shortVideoContext =
                    diContainer.get(ShortVideoContext::class.java)
                var shootWay = shortVideoContext.shootWay
                // Missing avet parameters are logged as empty strings rather than skipped.
                var contentType =
                    shortVideoContext.getAvetParameter()?.contentType ?: ""
                var contentSource =
                    shortVideoContext.getAvetParameter()?.contentSource ?: ""

                EventLogger.logEvent(
                    "click_more_icon",

                        EventMapBuilder.newBuilder()
                            .appendParam("enter_from", "video_shoot_page")
                            .appendParam("shoot_way",shootWay)
                            .appendParam("content_type", contentType)
                            .appendParam("content_source", contentSource)
                            .params
                )
                ApiCenter.of(getActivity())
                    .get(ToolbarView::class.java).setExpanded(true)
            }
        }, -1).apply {
            onClickListener = ToolbarFlipListener
        }
    }
}
