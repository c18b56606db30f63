/*
 * Builds the choose-music component on the scene given at construction and the container passed to
 * create. Two experiment flags are read on every call, so each instance is fixed to the flag
 * values in force when it was made. A supported PatchProxy result replaces the whole construction
 * and is cast to LogicComponent.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.experiment.QuickShootModeExperiment
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicComponent

class RecordChooseMusicComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val scene: GroupScene,
    private val outerContainer: ObjectContainer
) : ComponentProvider() {

    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163082)
        return if (proxyResult.isSupported) {
            proxyResult.result as LogicComponent?
        } else {
            // The third argument is the negation of RecordPageUiAdjustmentExp.isExpOpen(): with
            // the experiment open it receives false, with it closed true. The fourth argument is
            // QuickShootModeExperiment.isMode2() as read at this moment.
            RecordChooseMusicComponent(
                scene,
                container,
                !RecordPageUiAdjustmentExp.isExpOpen(),
                QuickShootModeExperiment.isMode2()
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
