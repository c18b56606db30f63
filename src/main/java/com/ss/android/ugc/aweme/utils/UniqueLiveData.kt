package com.ss.android.ugc.aweme.utils

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that tells its observers only of a value that differs from the one it holds. */
class UniqueLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T?) {
        if (value != getValue()) super.setValue(value)
    }

    override fun postValue(value: T?) {
        super.postValue(value)
    }
}
