/*
 * Supplies a sticker component to the object container through StickerComponentFactory. The
 * factory gets the container, the stored GroupScene and a fixed integer, plus a configuration
 * block. That block sets where the component finds its activity and its container.
 */
package com.ss.android.ugc.aweme.record

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.sticker.StickerComponentFactory

class RecordStickerComponentProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    /**
     * The factory's result is cast to LogicComponent. If the returned object is not one, the cast
     * throws ClassCastException at this call.
     */
    @Suppress("UNCHECKED_CAST") override fun provide(containerProxy: ObjectContainer): LogicComponent {
        return StickerComponentFactory.createStickerComponent(
            containerProxy = containerProxy,
            groupScene = groupScene,
            hostFragment = 2131173258
        ) {
            // The activity is looked up from the container by the FragmentActivity class, with
            // null as the second argument. It is then wrapped by fromActivity.
            activitySource =
                StickerComponentFactory.fromActivity(containerProxy.get(FragmentActivity::class.java, null))
            // The container source wraps the same containerProxy. Both sources therefore read from
            // the container passed to this provide call.
            containerSource = StickerComponentFactory.fromContainer(objectContainerProxy = containerProxy)
        } as LogicComponent
    }
}
