package com.ss.android.ugc.aweme.themechange.base

import com.ss.android.ugc.aweme.lancet.ViewHook

object AVDmtImageViewDetachHook {
    // Runs the view's own detach handling, then reports the detach to ViewHook.
    @JvmStatic
    fun dispatchDetach(view: AVDmtImageView) {
        view.callSuperOnDetached()
        ViewHook.onDetach(view)
    }
}
