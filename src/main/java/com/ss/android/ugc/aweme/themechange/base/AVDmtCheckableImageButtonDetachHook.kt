package com.ss.android.ugc.aweme.themechange.base

import com.ss.android.ugc.aweme.lancet.ViewHook

object AVDmtCheckableImageButtonDetachHook {
    // Runs the button's own detach handling, then reports the detach to ViewHook.
    @JvmStatic
    fun dispatchDetach(button: AVDmtCheckableImageButton) {
        button.callSuperOnDetached()
        ViewHook.onDetach(button)
    }
}
