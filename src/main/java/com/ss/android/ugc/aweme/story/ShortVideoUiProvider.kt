/*
 * Container factory that returns a new RecordComponentConfig created with its no-argument
 * constructor, unless a registered Robust patch supplies the object; the container passed in is
 * not read.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.objectcontainer.InstanceFactory
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig

class ShortVideoUiProvider : InstanceFactory() {

  override fun create(container: ObjectContainer): Any {
    val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 188656)
    if (result.isSupported) {
      return result.result as Any
    }
    // A fresh config object on every create call.
    return RecordComponentConfig()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
