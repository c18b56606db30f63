/*
 * Callback for a new or cleared senor presenter; isChecked defaults to false.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.senor.presenter.ISenorPresenter

interface SenorListener {
    fun onSenorPresenterChanged(senorPresenter: ISenorPresenter?, isChecked: Boolean = false)
}
