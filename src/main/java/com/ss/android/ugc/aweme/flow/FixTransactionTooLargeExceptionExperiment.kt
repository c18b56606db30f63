package com.ss.android.ugc.aweme.flow

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether the publish screen is started from a fresh intent the extras are handed on to; off by default. */
@ABKey("fix_transaction_too_large_exception")
object FixTransactionTooLargeExceptionExperiment {
    @JvmField
    @Group(isDefault = true)
    val OPTION_FALSE = false

    @JvmField
    @Group
    val OPTION_TRUE = true

    @JvmStatic
    fun isEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        FixTransactionTooLargeExceptionExperiment::class.java, true, "fix_transaction_too_large_exception", 0, OPTION_FALSE
    )
}
