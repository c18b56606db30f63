// Stand-in for the Jedi model utilities: a value that may be absent (RxJava streams carry no
// nulls).
package com.bytedance.jedi.model.util

class Optional<T : Any> private constructor(private val value: T?) {
    fun get(): T? = value

    companion object {
        @JvmStatic
        fun <T : Any> of(value: T?): Optional<T> = Optional(value)
    }
}
