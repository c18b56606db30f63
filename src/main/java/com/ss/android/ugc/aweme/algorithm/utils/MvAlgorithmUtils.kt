package com.ss.android.ugc.aweme.algorithm.utils

import com.bytedance.ies.abmock.ABMockManager

/** The moments' experiment switches (off unless set). */
object MvAlgorithmUtils {
    /** Lets a moment's card be long-pressed to edit its text. */
    object ToolbarIconState {
        @JvmStatic
        fun isEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
            ToolbarIconState::class.java, true, "enable_moment_text_edit", 0, false
        )
    }
}
