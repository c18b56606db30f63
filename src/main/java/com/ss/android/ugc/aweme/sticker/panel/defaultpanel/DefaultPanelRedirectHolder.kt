package com.ss.android.ugc.aweme.sticker.panel.defaultpanel

import com.meituan.robust.ChangeQuickRedirect

object DefaultPanelRedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
