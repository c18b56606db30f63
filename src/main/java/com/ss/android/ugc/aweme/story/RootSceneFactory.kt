/*
 * Scene factory holding one prebuilt StoryRecordRootScene: it returns that same instance when
 * asked for the root scene's class name and null for every other name.
 */
package com.ss.android.ugc.aweme.story

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.j
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RootSceneFactory(private val scene: StoryRecordRootScene) : j {
  override fun a(loader: ClassLoader?, className: String?, bundle: Bundle?): Scene? {
    // A Robust patch may answer with its own Scene, or null.
    val result = PatchProxy.proxy(arrayOf<Any?>(loader, className, bundle), this, changeQuickRedirect, false, 188662)
    if (result.isSupported) {
      return result.result as Scene?
    }
    // TextUtils.equals counts a null className as unequal to the full class name, so null yields
    // null; loader and bundle are ignored.
    return if (TextUtils.equals(StoryRecordRootScene::class.java.name, className)) {
        scene
    } else null
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

}
