/*
 * Defines six stage constants whose ordinals follow declaration order, so they compare in
 * sequence.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.record

import com.meituan.robust.ChangeQuickRedirect

enum class RecordStage {
    RECORD_ON_NONE,
    RECORD_ON_CREATE,
    RECORD_ON_RESUME,
    RECORD_ON_FIRST_FRAME,
    RECORD_ON_UI_SHOW,
    /**
     * This semicolon ends the constant list, which is required before the companion object.
     */
    RECORD_ON_DESTROY;

    companion object {
        // Hook used by the Robust hot-patch framework
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
