package com.bytedance.jedi.arch

/** A view that gives the factory its view models are made with. */
interface an<T> {
    fun a(): T
}
