/*
 * Lets an IFOVCallback serve as a (FloatArray) -> Unit function; each invoke hands the array to
 * onFovChanged.
 */
package com.ss.android.ugc.asve.sandbox.callback

import com.ss.android.ugc.asve.sandbox.aidl.IFOVCallback

class FloatArrayCallbackLambda(private val callback: IFOVCallback) : (FloatArray) -> kotlin.Unit {

    override fun invoke(result: FloatArray) {
        callback.onFovChanged(result)
    }
}
