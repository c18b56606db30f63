package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the VE SDK may be initialized on the calling thread (on) or only on the main thread (off,
 * the default). Written by app-services for its owner, shortvideo-record.
 */
@ABKey(value = "enable_async_init_vesdk")
object EnableAsyncInitVesdk {
    @Group(value = true)
    const val DEFAULT = false

    @JvmStatic
    fun getValue(): Boolean = ABMockManager.getInstance().getBooleanValue(
        EnableAsyncInitVesdk::class.java, true, "enable_async_init_vesdk", 0, DEFAULT
    )
}
