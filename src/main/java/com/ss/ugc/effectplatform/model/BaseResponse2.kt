package com.ss.ugc.effectplatform.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Response wrapper.
 *
 * @param T The generic type of response data
 */
abstract class BaseResponse2<T> {

    /**
     * Whether the response data is correct;
     * by default it is available while [getResponseData] is not null,
     * though subclasses can override this method to validate the response data.
     *
     * @return true if the response is available,
     * otherwise false
     */
    open fun checkValue(): Boolean {
        // When the proxy handles the call, its Boolean is returned and the null check is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210139)
        if(result.isSupported){
            return result.result as Boolean
        }
        
        // Only nullness decides validity. The message plays no part, so any non-null payload
        // passes unless a subclass overrides this.
        return this.getResponseData() != null
    }

    /**
     * Response data
     */
    abstract fun getResponseData(): T?

    /**
     * Response message
     */
    abstract fun getResponseMessage(): String?

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
