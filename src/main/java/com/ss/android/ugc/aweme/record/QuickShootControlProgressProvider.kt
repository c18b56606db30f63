/*
 * Supplies a QuickShootControlProgressComponent to the object container. The component is built
 * from the stored GroupScene, the container passed to provide, and a fixed integer.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootControlProgressComponent

class QuickShootControlProgressProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // Named arguments pair containerProxy with hostFragmentContainer and the integer with
        // hostFragment. Reordering the component's constructor parameters will not silently swap
        // them.
        return QuickShootControlProgressComponent(
            hostFragmentContainer = containerProxy,
            groupScene = groupScene,
            hostFragment = 2131173258
        )
    }
}
