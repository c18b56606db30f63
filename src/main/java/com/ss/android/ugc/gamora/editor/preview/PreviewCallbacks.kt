/*
 * Holds two swappable animation hooks, each a no-op until assigned; PreviewAnimationEndListener
 * invokes endCallback.
 */
package com.ss.android.ugc.gamora.editor.preview

import com.meituan.robust.ChangeQuickRedirect

class PreviewCallbacks {
    @JvmField var startCallback: () -> Unit = {}
    @JvmField var endCallback: () -> Unit = {}

    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }}
