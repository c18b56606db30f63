/*
 * Listens for a VE editor operation and reloads the edit root scene with the captured refresh,
 * reset, intent and autoplay values.
 */
package com.ss.android.ugc.gamora.editor

import android.content.Intent
import com.ss.android.vesdk.VEListener

class EditRetryListener internal constructor(
    private val scene: EditRootScene,
    private val isRefresh: Boolean,
    private val needReset: Boolean,
    private val intent: Intent?,
    private val isAutoPlay: Boolean,
) : VEListener.k {
    override fun a() {
        scene.reloadEditorWithIntent(isRefresh, needReset, intent, isAutoPlay)
    }

    /**
     * The error code is ignored: a failure triggers the same reload as success.
     */
    override fun a(errorCode: Int) {
        scene.reloadEditorWithIntent(isRefresh, needReset, intent, isAutoPlay)
    }
}
