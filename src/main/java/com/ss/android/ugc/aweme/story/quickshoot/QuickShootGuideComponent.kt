/*
 * Shows the quick shoot guide when the recording context calls for it, then moves the bottom tab
 * bar to another tab after the guide closes. create selects the default tab and opens the dialog.
 * The dialog's dismiss callback posts message 0 after 300 ms through a WeakHandler, and handleMsg
 * then selects the target tab unless the component has been destroyed. The tab host and
 * ShortVideoContext are fetched lazily from the object container through the two delegate classes.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.RecordTabNames
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.QuickShootGuideDialog
import com.ss.android.ugc.aweme.utils.shouldShowQuickShootGuide
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost

internal class QuickShootGuideComponent(diContainer: ObjectContainer) :
    LogicComponent(), WeakHandler.IHandler, ContainerApi,
    QuickShootGuideApi {
    /**
     * Must stay declared before the fields below. Their initializers read objectContainer, which
     * returns this field, so it would still be null if it were initialized later.
     */
    private val container: ObjectContainer = diContainer
    private val guideApi: QuickShootGuideApi = this
    /**
     * Fetched at construction time, unlike the tab host and the context, which resolve only when
     * first read.
     */
    private val activity: FragmentActivity = objectContainer.get(FragmentActivity::class.java, null)
    private val bottomTabApiComponent by BottomTabLazyDelegate(objectContainer.getLazy(BottomTabHost::class.java, null))

    private val bottomTabApi: BottomTabHost
        get() {
            val proxyResult = PatchProxy.proxy(
                emptyArray<Any?>(),
                this,
                changeQuickRedirect,
                false,
                189410
            )
            return if (proxyResult.isSupported) {
                proxyResult.result as BottomTabHost
            } else bottomTabApiComponent
        }

    /**
     * Holds this component weakly and delivers delayed messages to handleMsg.
     */
    private val handler: WeakHandler = WeakHandler(this)
    private val shortVideoContext by ShortVideoContextLazyDelegate(objectContainer.getLazy(ShortVideoContext::class.java, null))

    private val currentShortVideoContext: ShortVideoContext
        get() {
            val proxyResult = PatchProxy.proxy(
                emptyArray<Any?>(),
                this,
                changeQuickRedirect,
                false,
                189413
            )
            return if (proxyResult.isSupported) {
                proxyResult.result as ShortVideoContext
            } else shortVideoContext
        }

    override fun provideApi(): ComponentApi {
        return guideApi
    }

    override fun create() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 189411).isSupported) {
            return
        }
        super.create()

        if (shouldShowQuickShootGuide(currentShortVideoContext)) {
            bottomTabApi.selectTab(RecordTabNames.getDefaultTabName())
            QuickShootGuideDialog.show(
                activity.supportFragmentManager,
                onDismissListener = {
                    if (!PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 189409).isSupported) {
                        // handleMsg switches tabs only after this 300 ms delay, and what 0 is the
                        // only message it acts on.
                        handler.sendEmptyMessageDelayed(0, 300)
                    }
                }
            )
        }
    }

    // Switches to the quick shoot tab after the guide dialog has been dismissed
    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 189412).isSupported) {
            return
        }
        if (msg?.what == 0) {
            // The component can be destroyed during the delay, so a late message must not touch
            // the tab bar.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            bottomTabApi.selectTab("快拍模式")
        }
    }

    override fun getObjectContainer(): ObjectContainer {
        return container
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
