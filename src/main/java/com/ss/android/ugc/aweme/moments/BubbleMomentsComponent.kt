/*
 * Serves as the logic component behind the moments bubble. It holds three tracked values (badge
 * count, unread count and shown) and hands the same holders to a BubbleMomentsScene, so the setter
 * calls reach the scene through them. create() attaches that scene to the group scene after the
 * base creation.
 */
package com.ss.android.ugc.aweme.moments

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.TrackedValueHolder
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class BubbleMomentsComponent(val groupScene: GroupScene, val objectContainerProxy: ObjectContainer) :
    LogicComponent(), BubbleMomentsListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These three holders are shared with bubbleScene. Replacing one with a new instance would
     * disconnect the setters below from the scene.
     */
    private val badgeCount = TrackedValueHolder(8)
    private val unreadCount = TrackedValueHolder(0)
    private val shown = TrackedValueHolder(false)

    private val bubbleScene =
        BubbleMomentsScene(objectContainerProxy, badgeCount, unreadCount, shown)

    /**
     * Returns this component itself, so other components reach it through the
     * BubbleMomentsListener methods.
     */
    override fun provideApi(): ComponentApi = this

    override fun setBadgeCount(count: Int) {
        if (PatchProxy.proxy(arrayOf(count), this, quickRedirect, false, 140747).isSupported) {
            return
        }
        badgeCount.value = count
    }

    /**
     * Only ever sets shown to true; nothing in this class sets it back to false.
     */
    override fun show() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140748).isSupported) {
            return
        }
        shown.value = true
    }

    override fun setUnreadCount(count: Int) {
        if (PatchProxy.proxy(arrayOf(count), this, quickRedirect, false, 140749).isSupported) {
            return
        }

        unreadCount.value = count
    }

    /**
     * If a patch claims create, neither super.create() nor the scene attachment runs.
     */
    override fun create() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140750).isSupported) {
            return
        }
        super.create()
        // Runs after super.create(), passing the scene with its container id and tag to
        // groupScene.a.
        groupScene.a(R.id.bubble_moments_container, bubbleScene, "BubbleMomentsScene")
    }
}
