package com.bytedance.jedi.arch

/**
 * Three properties selected from a state together, as a three-property subscriber gets them.
 */
data class Selector3<out A, out B, out C>(val a: A, val b: B, val c: C)
