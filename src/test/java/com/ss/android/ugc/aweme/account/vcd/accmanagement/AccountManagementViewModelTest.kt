/*
 * Tests drive the view model's account load directly rather than through a page. The load helper
 * builds a model with the given AccountApi, runs the model's AccountSingleSubscriber inside a
 * Single, and reduces the outcome into state with AccountStateReducer. One test uses the default
 * API and expects a Fail carrying the error-code message. The other overrides getAccountInfo to
 * answer at once and expects a Success holding that same response object.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Success
import com.bytedance.sdk.account.api.AccountApi
import com.bytedance.sdk.account.api.callback.info.AccountInfoCallback
import com.bytedance.sdk.account.api.response.info.AccountInfoResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account load puts its answer into the account management state: the error code when the
 * account SDK refuses (nobody is signed in here), the account info when it answers.
 */
class AccountManagementViewModelTest {

    private fun load(api: AccountApi): AccountManagementViewModel {
        val model = AccountManagementViewModel().apply { accountApi = api }
        with(model) {
            // Calling execute inside with(model) makes the model the receiver. The reducer then
            // writes the load's Success or Fail into state.accountManagement, which each test
            // reads as soon as load returns.
            Single.create(AccountManagementViewModel.AccountSingleSubscriber(model))
                .execute(AccountManagementViewModel.AccountStateReducer)
        }
        return model
    }

    @Test
    fun refusedLoadEndsInFailWithTheErrorCode() {
        val result = load(AccountApi()).state.accountManagement
        assertTrue(result is Fail)
        assertEquals("Network response is empty, error code: 4", (result as Fail).error.message)
    }

    @Test
    fun answeredLoadEndsInSuccessHoldingTheResponse() {
        val response = AccountInfoResponse(true, 0, "")
        val api = object : AccountApi() {
            // The state is read right after load returns, so this test relies on onSuccess being
            // called synchronously from getAccountInfo.
            override fun getAccountInfo(callback: AccountInfoCallback) = callback.onSuccess(response)
        }
        val result = load(api).state.accountManagement
        assertSame(response, ((result as Success).invoke()).response)
    }
}
