package com.ss.android.ugc.gamora

import com.bytedance.scene.group.GroupScene

/**
 * Registers a page's dependency entries and logic components for the scene that hosts them.
 */
interface ComponentRegistrar {
    fun create(scene: GroupScene)
}
