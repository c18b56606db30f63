package com.bytedance.als

/**
 * An event stream: observers get the values set while they observe, never one set before they
 * started observing (SafeLiveData drops the held value when a new observer joins).
 */
open class LiveEvent<T> : SafeLiveData<T>()
