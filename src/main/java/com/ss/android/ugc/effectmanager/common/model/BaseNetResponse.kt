/*
 * A base model for network responses that holds a status code and an optional message. toString
 * prints both fields unless PatchProxy supplies its own string.
 */
package com.ss.android.ugc.effectmanager.common.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BaseNetResponse {
    @JvmField
    var status_code: Int = 0
    @JvmField
    var message: String? = null

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 203897)
        if (result.isSupported) return result.result as String
        return "BaseNetResponse{" +
                "status_code=" + status_code +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }

    /**
     * Here every response passes; since the method is open, a subclass can replace this with its
     * own check of its fields.
     */
    open fun checkValue(): Boolean {
        return true
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
