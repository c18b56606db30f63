package com.ss.android.ugc.aweme.poi.presenter

import android.content.Context
import com.ss.android.ugc.aweme.account.AccountService
import com.ss.android.ugc.aweme.poi.ui.AddPoiGuideDialog

/**
 * The location (POI) entry of a video: a tap offers to add a place (AddPoiGuideDialog, logged
 * under eventType; onConfirm runs on its confirm button). A signed-out user is asked to sign in
 * first, and the offer follows once that ends OK; sign-in is a stand-in here that ends cancelled.
 */
class PoiPresenter(
    private val context: Context,
    private val eventType: String,
    private val onConfirm: () -> Unit
) {
    fun handleClick() {
        if (AccountService.getUserService().isLogin) {
            offerPoi()
        } else {
            ResultListener(this).onResultCancelled(null)
        }
    }

    fun handleResultOk() {
        offerPoi()
    }

    private fun offerPoi() {
        AddPoiGuideDialog(context, eventType, onConfirm).show()
    }
}
