package com.bytedance.als

class DistinctValueHolder<T>(t: T): TrackedValueHolder<T>(t) {
    // The last value posted. Until the main thread delivers it, the held value is still the old one, so a post is
    // dropped only when both equal it.
    @Volatile
    private var posted: T? = t

    override fun setValue(t: T?) {
        // Equal values are dropped, so tracking and observers run only on change.
        if (value != t) {
            super.setValue(t)
        }
    }

    override fun postValue(t: T) {
        if (value != t || posted != t) {
            posted = t
            super.postValue(t)
        }
    }
}
