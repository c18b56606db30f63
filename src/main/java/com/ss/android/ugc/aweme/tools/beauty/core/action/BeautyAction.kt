package com.ss.android.ugc.aweme.tools.beauty.core.action

import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager

/**
 * A change to the beauty effects that the record beauty panel hands on (BeautyPanel.applyBeautyAction);
 * BeautyManager.applyAction runs it against the manager.
 */
fun interface BeautyAction {
    fun apply(manager: BeautyManager)
}
