package com.bytedance.als

/** Another name of LiveState, a value its owner sets. */
typealias MutableValue<T> = LiveState<T>
