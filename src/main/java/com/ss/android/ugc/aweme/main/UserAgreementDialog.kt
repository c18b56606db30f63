/*
 * Shows a dialog explaining the contacts permission, with a body that comes from one of two views
 * chosen by an experiment. Its confirm and cancel buttons are forwarded to a caller-supplied
 * DialogInterface listener as positive and negative clicks. The body is built lazily on first
 * access in onCreate. Its agreement link starts a cross-platform activity that loads the user
 * agreement page. Every method first lets a Robust patch take over and returns early when it does.
 */
package com.ss.android.ugc.aweme.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity
import com.ss.android.ugc.aweme.friends.experiment.ContactPermissionUiExperiment
import com.ss.android.ugc.aweme.friends.ui.ContactPermissionView
import com.ss.android.ugc.aweme.friends.ui.ContactsPolicyDialog
import com.ss.android.ugc.aweme.friends.ui.ContactsPrivacyDialog

/**
 * 通讯录权限说明弹窗，可跳转查看用户协议
 */
open class UserAgreementDialog(
    context: Context,
    theme: Int = 2131493906 // 弹窗主题样式
) : Dialog(context, theme) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The context is cast to Activity for either view, so the dialog must be created with an
     * Activity context or the first access throws ClassCastException.
     */
    private val contentViewDelegate = lazy<ContactPermissionView> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136637)
        if (result.isSupported) {
            result.result as ContactPermissionView
        } else {
            if (ContactPermissionUiExperiment.isNewUi()) {
                ContactsPrivacyDialog(context as Activity) {
                    if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136635).isSupported) {
                        openUserAgreement()
                    }
                }
            } else {
                ContactsPolicyDialog(context as Activity) {
                    if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136636).isSupported) {
                        openUserAgreement()
                    }
                }
            }
        }
    }

    private val contentView: ContactPermissionView
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136643)
            return if (result.isSupported) {
                result.result as ContactPermissionView
            } else {
                contentViewDelegate.value
            }
        }

    /**
     * While null, confirm and decline do nothing.
     */
    @JvmField
    var clickListener: DialogInterface.OnClickListener? = null

    fun openUserAgreement() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136638).isSupported) {
            return
        }
        // The loading flag travels in a Bundle merged by putExtras, so all three flags arrive as
        // plain extras of the same intent, and the page address is set as the intent data.
        val intent = Intent(context, CrossPlatformActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("show_load_dialog", true)
        intent.putExtra("hide_nav_bar", true)
        intent.putExtra("hide_status_bar", true)
        intent.putExtras(bundle)
        intent.data = Uri.parse("https://www.video-app.example/falcon/user_agreement/")
        context.startActivity(intent)
    }

    /**
     * Open so subclasses can add behaviour; an override that skips super stops the listener from
     * being told.
     */
    open fun confirm() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136642).isSupported) {
            return
        }
        clickListener?.onClick(this@UserAgreementDialog, DialogInterface.BUTTON_POSITIVE)
    }

    open fun decline() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136640).isSupported) {
            return
        }
        clickListener?.onClick(this@UserAgreementDialog, DialogInterface.BUTTON_NEGATIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 136641).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(contentView.getView())

        // Changing the params alone is not enough; assigning them back to the window makes it
        // apply the new dim level.
        val window = window
        window?.apply {
            val params = attributes
            params.dimAmount = DmtDialog.DIM_AMOUNT
            window.attributes = params
        }

        contentView.dimProtocolText()
        // Each button calls the overridable confirm or decline rather than the listener directly,
        // so subclass overrides take effect.
        contentView.setConfirmClickListener {
            if (!PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 136633).isSupported) {
                confirm()
            }
        }
        contentView.setCancelClickListener {
            if (!PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 136634).isSupported) {
                decline()
            }
        }
    }
}
