package com.ss.android.ugc.gamora.scene

import com.bytedance.scene.Scene

/**
 * A scene whose context is its host activity itself: its views are inflated with the activity's
 * theme, and its view models are looked up on that activity so that it shares them with the
 * activity's other scenes.
 */
abstract class ActivityContextScene : Scene()
