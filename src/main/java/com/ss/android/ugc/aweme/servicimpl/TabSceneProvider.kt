/*
 * Contract for supplying the bottom tabs, built from the given object container.
 */
package com.ss.android.ugc.aweme.servicimpl

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.recorder.bottom.BottomTab

interface TabSceneProvider {

    fun createTabScenes(mObjectContainer: ObjectContainer): List<BottomTab>
}
