/*
 * Builds the contacts-policy dialog content lazily and exposes it through ContactPermissionView.
 * The layout is inflated on the first getView() call. Every setter goes through getView(), so
 * wiring the confirm or cancel button, or dimming the protocol text, forces that inflation. The
 * factory fills the image, title and message from SharePrefCache only when each cached value is
 * non-empty. Otherwise the layout's own defaults stay in place.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.utils.ViewAlphaUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class ContactsPolicyDialog(
    private val activity: Activity,
    private val protocolClick: () -> Unit
) : ContactPermissionView {

    /**
     * lazy without a mode argument is synchronized, so the factory runs once and every later
     * getView() returns the same FrameLayout.
     */
    private val lazyView = lazy(ContactsPolicyLayoutFactory())

    override fun setConfirmClickListener(onClick: (view: View) -> Unit) {
        // A view keeps one click listener, so calling this again replaces the earlier handler.
        getView().findViewById<DmtTextView>(R.id.confirm).setOnClickListener(ContactsPolicyConfirmListener(onClick))
    }

    override fun setCancelClickListener(onClick: (view: View) -> Unit) {
        getView().findViewById<DmtTextView>(R.id.cancel).setOnClickListener(ContactsPolicyCancelListener(onClick))
    }

    override fun dimProtocolText() {
        ViewAlphaUtils.applyAlpha(getView().findViewById<DmtTextView>(R.id.protocol_privacy), 0.75f)
    }

    override fun getView() = lazyView.value

    // Builds the dialog content from the cached upload-contacts policy settings.
    inner class ContactsPolicyLayoutFactory : () -> FrameLayout {
        override fun invoke(): FrameLayout {
            // View.inflate attaches the inflated layout to this root and returns the root itself,
            // so contactsPolicyLayout is frameLayout and the lookups below search inside it.
            val frameLayout = FrameLayout(activity)
            val contactsPolicyLayout =
                View.inflate(activity, R.layout.layout_contacts_policy_dialog, frameLayout)
            // TextUtils.isEmpty treats null and "" alike, so a missing cached value leaves the
            // layout's image untouched; the same rule holds for the caption and text below.
            SharePrefCache.inst().uploadContactsPolicyPic.content.let {
                if (!TextUtils.isEmpty(it)) {
                    val iv = contactsPolicyLayout.findViewById<RemoteImageView>(R.id.policy_image)
                    ImageBinder.bindImage(iv, SharePrefCache.inst().uploadContactsPolicyPic.content)
                }
            }

            SharePrefCache.inst().uploadContactsPolicyCaption.content.let {
                if (!TextUtils.isEmpty(it)) {
                    contactsPolicyLayout.findViewById<DmtTextView>(R.id.title).text =
                        SharePrefCache.inst().uploadContactsPolicyCaption.content
                }
            }

            SharePrefCache.inst().uploadContactsPolicyText.content.let {
                if (!TextUtils.isEmpty(it)) {
                    contactsPolicyLayout.findViewById<DmtTextView>(R.id.message).text =
                        SharePrefCache.inst().uploadContactsPolicyText.content
                }
            }
            // Lets a long policy message scroll inside its own TextView.
            contactsPolicyLayout.findViewById<DmtTextView>(R.id.message).movementMethod =
                ScrollingMovementMethod()
            // The flags are assigned rather than combined, so the underline flag is the only paint
            // flag left.
            contactsPolicyLayout.findViewById<DmtTextView>(R.id.protocol_privacy).paint.flags =
                Paint.UNDERLINE_TEXT_FLAG
            // Tapping the underlined protocol text calls the protocolClick callback given to the
            // constructor.
            contactsPolicyLayout.findViewById<DmtTextView>(R.id.protocol_privacy).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        protocolClick()
                    }
                })
            return frameLayout
        }

    }

    companion object

}
