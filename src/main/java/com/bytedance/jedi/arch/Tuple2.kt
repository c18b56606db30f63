package com.bytedance.jedi.arch

/**
 * Two values held together in a state.
 */
data class Tuple2<out A, out B>(val a: A, val b: B)
