package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.bytedance.sdk.account.api.response.info.AccountInfoResponse

/**
 * The account-info answer that account management holds in its state once the request succeeds.
 */
data class AccountResponse(val response: AccountInfoResponse)
