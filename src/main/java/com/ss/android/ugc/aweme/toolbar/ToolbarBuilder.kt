package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.OrderedToolbarManager
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent

/**
 * Makes the plain record toolbar component; once it selects its default item (the flash), a
 * [ToolbarBinder] lists the items with the default icons. It has no "more" item to fold items
 * into, so it shows them all.
 */
class ToolbarBuilder {
    fun build(scene: GroupScene, container: ObjectContainer): ToolbarLogicComponent {
        val model = BaseToolbarComponent(container, false, IconProviderRegistry())
        return ToolbarLogicComponent(scene, container, R.id.GALLERY_SCENE, emptyList(), model.getItem(),
            ToolbarBinderSetUp(ToolbarBinder(), scene, container, model), Int.MAX_VALUE, OrderedToolbarManager())
    }
}
