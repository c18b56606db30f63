/*
 * Forwards each selected index to the fragment's onIndexSelected; it can be used wherever an (Int)
 * -> Unit is expected.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

class IndexSelectListener(private val fragment: LabelDetailFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.onIndexSelected(index)
    }
}
