package com.bytedance.als

/**
 * A state value that always holds its latest value, and that its owner sets.
 */
open class LiveState<T>(value: T) : ObservableValue<T>(value) {
    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
