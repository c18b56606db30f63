package com.bytedance.jedi.arch

/**
 * Three properties selected from a state together, as a three-property subscriber gets them.
 */
data class Selector3<out A, out B, out C>(val a: A, val b: B, val c: C)

/** Two properties selected from a state together. */
data class PairSelector<out A, out B>(val a: A, val b: B)

/** Four properties selected from a state together. */
data class QuadSelector<out A, out B, out C, out D>(val a: A, val b: B, val c: C, val d: D)
