package com.ss.android.ugc.gamora.scene

import com.bytedance.scene.group.GroupScene

/**
 * The group form of [ActivityContextScene]: a group scene whose context is its host activity, so
 * that it and its children share the activity's theme and view models.
 */
abstract class ActivityContextGroupScene : GroupScene()
