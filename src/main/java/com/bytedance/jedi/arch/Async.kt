package com.bytedance.jedi.arch

/**
 * The state of an asynchronous load held in a [ViewState]: not started, loading, done or failed.
 */
sealed class Async<out T>(val complete: Boolean, val shouldLoad: Boolean) {
    /** The loaded value, or null while there is none. */
    open operator fun invoke(): T? = null
}

object Uninitialized : Async<Nothing>(complete = false, shouldLoad = true)

class Loading<out T> : Async<T>(complete = false, shouldLoad = false) {
    override fun equals(other: Any?) = other is Loading<*>
    override fun hashCode() = "Loading".hashCode()
}

data class Success<out T>(private val value: T) : Async<T>(complete = true, shouldLoad = false) {
    override operator fun invoke(): T = value
}

data class Fail<out T>(val error: Throwable) : Async<T>(complete = true, shouldLoad = true)
