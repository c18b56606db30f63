/*
 * A ProgressDialog with a status view, a text line for messages or a percentage, and an optional
 * cancel icon. Builder.create makes the dialog, attaches the CancelListener and shows it only when
 * the context is a live Activity. Until onCreate has bound the views and set ready, setMessage and
 * setProgress only store their values, and onCreate then replays the stored progress. Progress
 * never goes backwards. A tap on the icon calls the listener, dismisses the dialog and resets
 * progress to 0.
 */
package com.ss.android.ugc.aweme.bt.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.adaptation.AbsActivityAdaptationActivity

class LoadingDialog private constructor(context: Context, theme: Int, private val cancelType: CancelType) : ProgressDialog(context, 2131493695), DialogInterface.OnKeyListener {

    private var container: ViewGroup? = null
    var icon: ImageView? = null
    private var messageView: DmtTextView? = null
    private var statusView: DmtStatusView? = null
    var cancelListener: CancelListener? = null
    /**
     * Highest progress accepted so far; the icon's click handler sets it back to 0.
     */
    private var progress = 0
    /**
     * False until onCreate has bound the views; while it is false, setMessage and setProgress
     * leave messageView alone.
     */
    private var ready = false
    private var pendingMessage: CharSequence? = null

    constructor(context: Context, cancelType: CancelType): this(context, 2131493695, cancelType)

    /**
     * Each method here first asks PatchProxy, and when it reports the call as supported the body
     * is skipped, here including super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 200923).isSupported) {
            return
        }

        super.onCreate(savedInstanceState)
        setContentView(2131691459)

        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 200919).isSupported) {

            container = findViewById(2131170683) as ViewGroup?
            icon = findViewById(2131166450) as ImageView?
            messageView = findViewById(2131172990) as DmtTextView?
            statusView = findViewById(2131174563) as DmtStatusView?

            if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 200920).isSupported) {
                // Under VISIBLE_AFTER_5S with a null container, nothing is posted and the icon
                // keeps the visibility the layout gives it.
                when (cancelType) {
                    LoadingDialog.CancelType.GONE -> {
                        setIconVisibility(View.GONE)
                    }
                    LoadingDialog.CancelType.VISIBLE -> {
                        setIconVisibility(View.VISIBLE)
                    }
                    LoadingDialog.CancelType.VISIBLE_AFTER_5S -> {
                        if (container != null) {
                            container!!.postDelayed(object : Runnable {
                                override fun run() {
                                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 200917).isSupported) {
                                        return
                                    }

                                    setIconVisibility(View.VISIBLE)
                                }
                            }, 5000.toLong())
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 200926).isSupported) {
            // ready is set first so the replayed progress reaches messageView. With no earlier
            // call, 0 is accepted because it is not below 0, and the text ends in "0%".
            ready = true
            setProgress(progress)
            if (statusView != null) {
                statusView!!.setBuilder(DmtStatusView.a(getContext()).a())
            }
            if (statusView != null) {
                statusView!!.i()
            }
            // Together with setCancelable(false) in showDialog, outside touches and the back key
            // cannot close the dialog, which leaves the icon as the user's way out.
            setCanceledOnTouchOutside(false)
            icon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 200918).isSupported) {
                        return
                    }

                    ClickAgent.onClick(view)
                    if (cancelListener != null) {
                        cancelListener!!.onCancel()
                    }
                    dismiss()
                    // Resetting lets a later show of this dialog accept low values again, since
                    // setProgress drops any value below the stored one.
                    progress = 0
                }
            })
        }
    }

    private fun setIconVisibility(visibility: Int) {
        if (icon == null) return
        icon!!.setVisibility(visibility)
    }


    /**
     * Returns false for every key, so no key event is consumed here.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * The superclass always gets the message. Once ready, messageView shows it and is hidden for a
     * null or empty message.
     */
    override fun setMessage(message: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 200929).isSupported) {
            return
        }
        super.setMessage(message)
        if (ready) {
            if (messageView != null) {
                messageView!!.setText(message)
            }
            if (messageView != null) {
                val visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
                messageView!!.setVisibility(visibility)
            }
        }
        pendingMessage = message
    }

    /**
     * Lower values are dropped, so 40 then 30 leaves 40, while an equal value passes and rewrites
     * the text. Before ready, the value is only stored for onCreate to replay.
     */
    override fun setProgress(progress: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 200922).isSupported) {
            return
        }
        if (progress < this.progress) {
            return
        }
        if (ready) {
            // The string resource is followed directly by the number and a percent sign, so 42
            // ends the text with "42%".
            messageView!!.setText(getContext().getResources().getString(2131568641) + progress + "%")
        }
        this.progress = progress
    }

    enum class CancelType {
        GONE,
        VISIBLE,
        VISIBLE_AFTER_5S;


        companion object {

            private var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

    }

    companion object Builder {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun create(context: Context, cancelType: CancelType, cancelListener: CancelListener): LoadingDialog {
            val patchRedirectResult = com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(context, cancelType, cancelListener), this, changeQuickRedirect, false, 200916)
            if (patchRedirectResult.isSupported) return patchRedirectResult.result as LoadingDialog

            var dialog = LoadingDialog(context, cancelType)
            dialog.cancelListener = cancelListener
            return showDialog(context, dialog)
        }


        @JvmStatic
        private fun showDialog(context: Context, dialog: LoadingDialog): LoadingDialog {
            val patchRedirectResult = com.meituan.robust.PatchProxy.proxy(arrayOf<Any>(context, dialog), this, changeQuickRedirect, false, 200913)
            if (patchRedirectResult.isSupported) return patchRedirectResult.result as LoadingDialog

            dialog.setCancelable(false)
            if (context is Activity) {
                if (context is AbsActivityAdaptationActivity && !context.isActive) {
                    return dialog
                }
                if (context.isFinishing()) return dialog

                dialog.show()
            }
            return dialog
        }

    }

    interface CancelListener {
        fun onCancel()
    }
}
