package com.ss.android.ugc.aweme.beauty

import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect

/** Where the downloaded beauty effects' data is kept between runs ("ulike_download_config"). */
object UlikeConfig {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val storage: Keva by lazy { Keva.getRepo("ulike_config") }
}
