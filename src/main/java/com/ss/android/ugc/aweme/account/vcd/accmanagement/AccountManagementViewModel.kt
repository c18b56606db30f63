/*
 * A view model loads account info for a screen. Callers pass work to whenReady, which runs it at
 * once or holds it until onStart. loadAccounts builds an RxJava Single whose subscriber calls
 * AccountApi.getAccountInfo and turns the callback into a success or an error. execute hands each
 * Async result of that Single to AccountStateReducer, which copies it into the state. accountApi
 * is created lazily, and the subscriber reaches it through its model reference.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ViewState
import com.bytedance.sdk.account.api.AccountApi
import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.callback.info.AccountInfoCallback
import com.bytedance.sdk.account.api.response.info.AccountInfoResponse
import com.meituan.robust.ChangeQuickRedirect
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class AccountManagementViewModel : JediViewModel<AccountManagementState>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val DEBUG = false
    }

    /**
     * Holds only the latest listener, so a second call before onStart replaces the first.
     */
    private var pendingListener: (() -> Unit)? = null
    private var isReady = false
    var accountApi: AccountApi? = null

    override fun defaultState() = AccountManagementState()

    // Runs the listener at once when ready, otherwise keeps it until onStart.
    fun whenReady(listener: () -> Unit) {
        if (isReady) listener()
        else this.pendingListener = listener
    }

    override fun onStart() {
        isReady = true
        pendingListener?.invoke()
    }

    /** Asks the sign-in service for the account (Loading, then Success or Fail in the state). */
    fun loadAccounts(activity: VcdAccountActivity) {
        // The API is created once. The subscriber reads it through model, so it must be set before
        // the Single is subscribed, or nothing is emitted.
        if (accountApi == null) accountApi = AccountApi()
        Single.create(AccountSingleSubscriber(this)).execute(AccountStateReducer)
    }

    class AccountSingleSubscriber(private val model: AccountManagementViewModel): SingleOnSubscribe<AccountResponse> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun subscribe(emitter: SingleEmitter<AccountResponse>) {
            model.accountApi?.getAccountInfo(object: AccountInfoCallback() {
                override fun onSuccess(response: BaseApiResponse?) {
                    // The nullable cast lets a null response reach the empty-response error below.
                    val infoResponse = response as AccountInfoResponse?
                    if (!emitter.isDisposed) {
                        if(infoResponse != null) {
                            emitter.onSuccess(AccountResponse(infoResponse))
                        }else {
                            emitter.onError(Exception("Network response is empty"))
                        }
                    }
                }

                override fun onError(response: BaseApiResponse?, i: Int) {
                    if (!emitter.isDisposed) {
                        // The error code i survives only in the exception message.
                        emitter.onError(Exception("Network response is empty, error code: $i"))
                    }
                }
            })
        }
    }

    /**
     * A stateless reducer that replaces accountManagement with the new Async and keeps every other
     * field through copy.
     */
    object AccountStateReducer: (AccountManagementState, Async<AccountResponse>) -> AccountManagementState {
        override fun invoke(state: AccountManagementState, accountManagement: Async<AccountResponse>): AccountManagementState {
            return state.copy(accountManagement = accountManagement)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
