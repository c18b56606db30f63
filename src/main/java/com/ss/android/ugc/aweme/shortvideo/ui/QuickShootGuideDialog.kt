/*
 * Shows the guide as a tap-to-close text DialogFragment; the companion show method marks the guide
 * as seen in the quick shoot Keva repo before showing, and passes dismissal on to the caller's
 * callback.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.keva.Keva

/**
 * The one-time guide that points at the quick shoot tab. Showing it records that the guide was
 * seen (read back by QuickShootLanding.isQuickShootGuideShow), and a tap closes it.
 */
class QuickShootGuideDialog : DialogFragment() {
    /**
     * Set only through show; a dialog the framework recreates has it null, so its dismissal calls
     * nothing.
     */
    private var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            text = "快拍模式"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(48, 48, 48, 48)
            // Allowing state loss lets a tap close the dialog even after the host's state is
            // saved.
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, onDismissListener: () -> Unit): QuickShootGuideDialog {
            // The flag is stored before showing, so the guide counts as seen even if showing
            // throws.
            Keva.getRepo("repo_quick_shoot").storeBoolean("key_is_quick_shoot_guide_show", true)
            val dialog = QuickShootGuideDialog()
            dialog.onDismissListener = onDismissListener
            dialog.show(fragmentManager, "QuickShootGuideDialog")
            return dialog
        }
    }
}
