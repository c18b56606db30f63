package com.bytedance.als

class DistinctValueHolder<T>(t: T): TrackedValueHolder<T>(t) {
    override fun setValue(t: T?) {
        // Equal values are dropped, so tracking and observers run only on change.
        if (value != t) {
            super.setValue(t)
        }
    }

    override fun postValue(t: T) {
        if (value != t) {
            super.postValue(t)
        }
    }
}
