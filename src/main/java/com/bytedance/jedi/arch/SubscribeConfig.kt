package com.bytedance.jedi.arch

/**
 * How a view subscribes to its view model; [T] is the shape of what it selects from the state.
 */
class SubscribeConfig<out T>

/** The one property value that a single-property subscription selects. */
data class ConfigResult<out A>(val a: A)
