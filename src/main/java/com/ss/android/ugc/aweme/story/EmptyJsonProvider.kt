/*
 * Value provider that hands out empty JSON objects; the camera core component factory passes it in
 * as its JSON source.
 */
package com.ss.android.ugc.aweme.story

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.provider.ValueProvider
import org.json.JSONObject

object EmptyJsonProvider : ValueProvider {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun provide(): Any {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 188669)
    if (result.isSupported) {
      return result.result as JSONObject
    }
    // A new JSONObject on every call, so a caller that adds keys never affects what the next
    // caller gets.
    return JSONObject()
  }
}
