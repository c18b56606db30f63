/*
 * Builds the contacts-privacy dialog content lazily and exposes it through ContactPermissionView.
 * On the first getView() call the factory inflates the layout. It binds a remote image when
 * ContactPermissionDialogImageSetting supplies a non-blank URL. It then rewrites the message so
 * that its trailing privacy phrase becomes a colored link that calls protocolClick. The confirm
 * and cancel setters reach their buttons through getView(), so they trigger inflation too.
 * dimProtocolText does nothing here.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.friends.experiment.ContactPermissionDialogImageSetting

class ContactsPrivacyDialog(
    private val activity: Activity,
    private val protocolClick: () -> Unit
) : ContactPermissionView {

    /**
     * Resolved once at construction and shared by the color span and the click span, so the link
     * text and its pressed styling use one color.
     */
    private val linkColor = ContextCompat.getColor(activity, R.color.summer_color_link_primary)

    private val lazyView = lazy(PrivacyLayoutFactory())

    override fun setConfirmClickListener(onClick: (view: View) -> Unit) {
        getView().findViewById<DmtTextView>(R.id.privacy_confirm).setOnClickListener(ContactsPrivacyConfirmListener(onClick))
    }

    override fun dimProtocolText() {}

    override fun setCancelClickListener(onClick: (view: View) -> Unit) {
        getView().findViewById<DmtTextView>(R.id.privacy_cancel).setOnClickListener(ContactsPrivacyCancelListener(onClick))
    }

    override fun getView() = lazyView.value

    inner class PrivacyLayoutFactory : () -> FrameLayout {
        override fun invoke(): FrameLayout {
            val frameLayout = FrameLayout(activity)
            // View.inflate attaches to frameLayout and returns it, so layout and frameLayout are
            // the same view.
            val layout = View.inflate(activity, R.layout.layout_contact_privacy_dialog, frameLayout)
            ContactPermissionDialogImageSetting.getNewUrl().let {
                // A blank URL leaves whatever image the layout declares.
                if (it.isNotBlank()) {
                    val iv = layout.findViewById<RemoteImageView>(R.id.privacy_image)
                    ImageBinder.bindImage(iv, it)
                }
            }

            layout.findViewById<TextView>(R.id.tvMessage).setUpSpannableTextView()

            return frameLayout
        }
    }

    // Appends the privacy text to the message and makes that part a colored, clickable link.
    private fun TextView.setUpSpannableTextView() {
        val privacyText = activity.getString(R.string.ts_permission_third_opt1_sub2)
        // The message is sub1, then the aweme_await string, then privacyText; only the last
        // segment is meant to become the link.
        val string = StringBuilder().run {
            append(activity.getString(R.string.ts_permission_third_opt1_sub1))
            append(activity.getString(R.string.aweme_await))
            append(privacyText)
            toString()
        }

        val spanText = SpannableString(string)
        // indexOf finds the first match, so the span lands on an earlier copy if sub1 or the
        // separator already contains privacyText. With 20 characters before it and a 10-character
        // privacyText, the span runs from 20 to 30, end exclusive.
        val startIndex = string.indexOf(privacyText)
        val endIndex = startIndex + privacyText.length
        // Two spans cover the same range: ForegroundColorSpan colors the text, and PrivacyLinkSpan
        // handles taps and repaints the text without an underline.
        spanText.applySpan(ForegroundColorSpan(linkColor), startIndex, endIndex)
        val privacyLinkSpan = PrivacyLinkSpan(
            protocolClick = protocolClick,
            color = linkColor
        )
        spanText.applySpan(privacyLinkSpan, startIndex, endIndex)

        // ClickableSpan.onClick fires only with LinkMovementMethod set; the transparent highlight
        // hides the tint shown while the link is pressed.
        movementMethod = LinkMovementMethod()
        setText(spanText)
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Sends a tap on the privacy phrase to the dialog's protocolClick callback.
     */
    private class PrivacyLinkSpan(
        private val protocolClick: () -> Unit,
        color: Int
    ) : ColoredClickableSpan(color) {

        override fun onClick(widget: View) {
            protocolClick()
        }

    }

    /**
     * SPAN_INCLUSIVE_EXCLUSIVE would pull text inserted at start into the span and keep text
     * inserted at end outside it. SpannableString text is fixed, so only the start and end range
     * matters here.
     */
    fun SpannableString.applySpan(span: Any, start: Int, end: Int) {
        setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Replaces ClickableSpan's default link look by applying the given color, turning off the
     * underline and clearing any shadow layer.
     */
    abstract class ColoredClickableSpan(private val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

}
