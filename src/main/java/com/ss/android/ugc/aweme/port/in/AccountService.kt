/*
 * Declares the host account contract: a logged-in flag with setter and getter, listener add and
 * remove, three login screens that report back through LoginCallback's cancel, onError or success,
 * identity lookups, and a password login. AccountListener has no members, so any class can be
 * registered with addListener.
 */
package com.ss.android.ugc.aweme.port.`in`

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.account.model.IAccountUser

/**
 * Get host account related information
 */
interface AccountService {

    fun addListener(accountListener: AccountListener)

    fun setLoggedIn(loggedIn: Boolean)

    fun isLoggedIn(): Boolean

    fun removeListener(accountListener: AccountListener)

    fun isLoginBlocked(): Boolean

    fun showLogin(activity: Activity, enterMethod: String,
                  loginCallback: LoginCallback)

    /**
     * Fragment-hosted counterpart of showLoginWithParams; despite its name, the activity parameter
     * is a Fragment.
     */
    fun showLoginFragment(activity: Fragment, enterMethod: String,
                          enterFrom: String, params: Bundle,
                          loginCallback: LoginCallback)

    fun showLoginWithParams(activity: Activity, enterMethod: String,
                            enterFrom: String, params: Bundle,
                            loginCallback: LoginCallback)

    fun getUserId(): String

    fun getSecUid(): String

    fun getCurrentUser(): IAccountUser

    fun isLoggingOut(): Boolean

    @Throws(Exception::class)
    fun loginWithPassword(username: String, password: String): IAccountUser

    fun setAutoLogin(autoLogin: Boolean)

    interface LoginCallback {
        fun cancel()
        fun onError()
        fun success()
    }

    interface AccountListener
}
