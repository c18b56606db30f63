/*
 * Calls Tracker.track() before each synchronous set; posts pass straight through.
 */
package com.bytedance.als

open class TrackedValueHolder<T>(t: T?): ObservableValue<T>(t) {
    public override fun setValue(t: T?) {
		Tracker.track()
		super.setValue(t)
    }
	override fun postValue(t: T) {
		super.postValue(t)
	}
}
