/*
 * Reflective property reference for EditFilterIndicatorState.currentFilter; get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

object CurrentFilterProperty : kotlin.jvm.internal.PropertyReference1Impl(
    EditFilterIndicatorState::class.java, "currentFilter", "getCurrentFilter()Lcom/ss/android/ugc/aweme/filter/FilterBean;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as EditFilterIndicatorState).currentFilter
    }
}
