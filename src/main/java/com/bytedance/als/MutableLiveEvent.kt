package com.bytedance.als

import android.os.Handler
import android.os.Looper

/**
 * A LiveEvent that its owner fires: post may be called from any thread, observers get the value on
 * the main thread.
 */
class MutableLiveEvent<T> : LiveEvent<T>() {
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }
    }
}
