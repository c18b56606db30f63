package com.ss.android.ugc.aweme.scene

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/** Whether the scene stands in this navigation's stack. */
fun NavigationScene.containsScene(scene: Scene): Boolean = getSceneList().contains(scene)
