package com.ss.android.ugc.aweme.discover.ui

/**
 * A zero-argument function returning the edittext_hint_color resource from the fragment's
 * activity, or 0 when the activity or its resources are null.
 */
class SearchDialogHintColorGetter(private val dialogFragment : SearchDialogFragment) : kotlin.jvm.internal.Lambda<kotlin.Int>(0), kotlin.jvm.functions.Function0<kotlin.Int> {
    override fun invoke(): kotlin.Int {
        return dialogFragment.activity?.resources?.getColor(R.color.edittext_hint_color) ?: 0
    }
}
