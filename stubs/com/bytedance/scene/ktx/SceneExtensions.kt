// Stand-in for the com.bytedance.scene UI framework's Kotlin helpers: show or hide a child by tag,
// and run an action on the main thread while the scene keeps its view.
package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

fun GroupScene.show(tag: String) = a.a(this, tag)

fun GroupScene.hide(tag: String) = a.b(this, tag)

fun Scene.post(action: Runnable) = postDelayed(action, 0L)

fun Scene.runOnSafeAfter(action: () -> Unit) = postDelayed(Runnable { action() }, 0L)
