/*
 * Boolean callback that stores each value it receives in the presenter's isFlagged.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

class FlagSetterLambda(private val presenter: MultiEditPagePresenter) : Function1<Boolean, Unit>{
    override fun invoke(value: Boolean) {
        presenter.isFlagged = value
    }
}
