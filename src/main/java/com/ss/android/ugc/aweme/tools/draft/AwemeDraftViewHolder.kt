/*
 * Binds one draft to a recycler row. The constructor looks up the row's child views by id,
 * attaches swipe, click, long-click and check helpers that are each given this holder, and
 * registers the holder as a lifecycle observer of a hosting FragmentActivity. bindData fills the
 * row from a Draft: the swiped or reset state from expanded, the caption, the challenge text, the
 * cover placeholder and the spacing for the draft's view mode. handleMsg receives WeakHandler
 * messages and starts the Intent they carry. Each method first calls PatchProxy with patchRedirect
 * and skips its own body when that call reports the method as supported.
 */
package com.ss.android.ugc.aweme.tools.draft

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableImage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.animation.SwipeInterpolator
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.draft.model.DraftUtils
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.shortvideo.text.TextExtraUtils
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog
import com.ss.android.ugc.aweme.shortvideo.view.MentionClickListener
import com.ss.android.ugc.aweme.tools.draft.util.getCachedDraftSize
import com.ss.android.ugc.aweme.base.utils.ViewUtils

import java.util.Calendar

/**
 * The constructor stores its imageReferences and listener arguments in the fields of the same
 * names.
 */
open class AwemeDraftViewHolder internal constructor( view: View, imageReferences: Map<ImageView, CloseableReference<CloseableImage>>, listener: DraftActionListener) : AnimatedViewHolder<Draft>(view), LifecycleObserver, WeakHandler.IHandler {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class, so it is shared by all instances.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    fun onRecycle() {}

    internal var listener: DraftActionListener?
    private var dialog: LoadingDialog? = null
    internal var imageReferences: Map<ImageView, CloseableReference<CloseableImage>>? = null

    internal var descriptionView: ExpandableMentionTextView? = null
    internal var extraContainer: ViewGroup? = null
    private var sizeView: TextView? = null
    private var challengeView: TextView? = null
    private var challengeIcon: ImageView? = null
    var coverView: SimpleDraweeView? = null
    private var timeView: TextView? = null
    private var actionIcon: ImageView? = null
    internal var checkBox: AppCompatCheckBox? = null
    private var swipeView: DraftItemView? = null
    private var leftSpace: Space? = null

    private var rightSpace: Space? = null
    private var contentLayout: RelativeLayout? = null
    private var context: Context? = null
    /**
     * When true, bindData swipes the row open and fades the action icon out. When false, it resets
     * the swipe, fades the icon in and clears the draft's selected flag.
     */
    var expanded: Boolean = false
    /**
     * When false, bindData leaves sizeView untouched, so a recycled row keeps the size text from
     * its previous draft.
     */
    var showSize: Boolean = false
    internal var timestamp: Long = 0

    /**
     * msg.obj must be an Intent, or the cast throws. context is set in the constructor. A loading
     * dialog that is still showing is dismissed after the start, and the reference is dropped.
     */
    override fun handleMsg(msg: Message) {
        if (PatchProxy.proxy(arrayOf(msg), this, patchRedirect, false, 194180).isSupported) {
            return
        }
        context!!.startActivity(msg.obj as Intent)
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
    }

    interface DraftActionListener {
        fun onViewAction(view: View, draft: Draft)

        fun onPositionAction(pos: Int, draft: Draft)
    }

    init {
        imageReferences.let {  this.imageReferences=it }
        // requireViewById throws if any of these ids is missing, so the row layout must define all
        // of them. When the proxy reports support, these lookups and listeners are skipped and the
        // view fields stay null.
        if (!PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 194178).isSupported) {
            descriptionView = ExpandableMentionTextView::class.java.cast(ViewCompat.requireViewById(view, R.id.description))
            extraContainer = ViewGroup::class.java.cast(ViewCompat.requireViewById(view, R.id.extra_info_container))
            sizeView = TextView::class.java.cast(ViewCompat.requireViewById(view, R.id.draft_size))
            challengeView = TextView::class.java.cast(ViewCompat.requireViewById(view, R.id.challenge))
            challengeIcon = ImageView::class.java.cast(ViewCompat.requireViewById(view, R.id.challenge_icon))
            coverView = SimpleDraweeView::class.java.cast(ViewCompat.requireViewById(view, R.id.cover))
            timeView = TextView::class.java.cast(ViewCompat.requireViewById(view, R.id.time))
            actionIcon = ImageView::class.java.cast(ViewCompat.requireViewById(view, R.id.action_icon))
            checkBox = AppCompatCheckBox::class.java.cast(ViewCompat.requireViewById(view, R.id.multi_check))
            swipeView = DraftItemView::class.java.cast(ViewCompat.requireViewById(view, R.id.swipe))
            swipeView!!.setOnScrollListener(DraftScrollListener(this))
            leftSpace = Space::class.java.cast(ViewCompat.requireViewById(view, R.id.left_space))
            rightSpace = Space::class.java.cast(ViewCompat.requireViewById(view, R.id.right_space))
            contentLayout = RelativeLayout::class.java.cast(ViewCompat.requireViewById(view, R.id.content))
            contentLayout!!.setOnClickListener(DraftClickListener(this))
            contentLayout!!.setOnLongClickListener(DraftLongClickListener(this))
        }
        this.listener = listener
        this.context = view.context
        if (!PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 194177).isSupported) {
            // The observer is added only when the context unwraps to a FragmentActivity. Otherwise
            // this holder receives no lifecycle callbacks. It is removed while the row is detached
            // from the window and added again when the row is reattached.
            val activity: Activity? = ViewUtils.findActivity(context!!)
            if (activity is FragmentActivity) {
                val lifecycle = activity.lifecycle
                lifecycle.addObserver(this)
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        lifecycle.addObserver(this@AwemeDraftViewHolder)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        lifecycle.removeObserver(this@AwemeDraftViewHolder)
                    }
                })
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param draft 草稿数据
     * @param position 位置
     */
    final override fun bindData(draft: Draft?, position: Int) {
        // A null draft, or a draft with no textInfo, returns before anything changes, so the row
        // keeps showing its previous binding.
        if (PatchProxy.proxy(arrayOf(draft, position), this, patchRedirect, false, 194182).isSupported) {
            return
        }
        if (draft == null) {
            return
        }
        if (draft.textInfo == null) {
            return
        }
        // Set before the branch below, because the collapsed path clears selected through item.
        this.item = draft
        // ObjectAnimator with a single value animates from the icon's current alpha, so a recycled
        // row fades from whatever state it was left in. Both branches use 250 ms and
        // SwipeInterpolator.
        if (this.expanded) {
            this.swipeView!!.swipe()
            val animator = ObjectAnimator.ofFloat(actionIcon, "alpha", 0f)
            animator.setDuration(250).setInterpolator(SwipeInterpolator())
            animator.start()
        } else {
            this.swipeView!!.reset()
            val animator = ObjectAnimator.ofFloat(actionIcon, "alpha", 1f)
            animator.setDuration(250).setInterpolator(SwipeInterpolator())
            animator.start()
            (this.item as Draft).selected = false
        }
        if (showSize) {
            this.sizeView!!.text = getCachedDraftSize(context, draft)
        }
        // The listener is removed before isChecked is set, so the programmatic change does not
        // reach DraftCheckedChangeListener. A new listener for this holder is attached afterwards.
        checkBox!!.setOnCheckedChangeListener(null)
        checkBox!!.isChecked = (this.item as Draft).selected
        checkBox!!.setOnCheckedChangeListener(DraftCheckedChangeListener(this))
        // The cover is tagged with the draft's coverKey and reset to the default background.
        // observeDraft then receives a DraftCallback holding both this holder and the draft.
        coverView!!.tag = draft.coverKey()
        coverView!!.setImageResource(R.drawable.aweme_share_default_bg)
        DraftUtils.observeDraft(this.item as Draft, DraftCallback(this, draft))
        // Mention spans use text_h2_title in day mode and admin_color_01 in night mode.
        if (!AppServices.get().config().isNightMode) {
            descriptionView!!.setSpanColor(context!!.resources.getColor(R.color.text_h2_title))
        } else {
            descriptionView!!.setSpanColor(context!!.resources.getColor(R.color.admin_color_01))
        }
        val text = draft.textInfo.text
        // An empty caption shows the no_caption string in the description color. Otherwise the
        // caption is shown, and any mentions become text extras with a MentionClickListener.
        if (StringUtils.isEmpty(text)) {
            descriptionView!!.text = context!!.getText(R.string.no_caption)
            descriptionView!!.setTextColor(context!!.resources.getColor(R.color.text_h3_description))
        } else {
            descriptionView!!.text = text
            if (draft.textInfo.mentions != null) {
                descriptionView!!.setTextExtras(TextExtraUtils.toTextExtras(draft.textInfo.mentions), MentionClickListener(true))
                for (textExtras in draft.textInfo.mentions) {
                }
            }
            descriptionView!!.setTextColor(context!!.resources.getColor(R.color.fc))
        }
        val challenges = draft.textInfo.challenges
        var stringBuilder = StringBuilder()
        // Names are joined with a trailing space each: names a and b give "a b ". A null name
        // replaces the builder and stops the loop, so a followed by null gives an empty string and
        // the edit-challenge prompt. Any element that is not a Challenge2 makes the cast throw.
        if (challenges != null && challenges.size > 0) {
            for (ch in challenges) {
                val challenge = ch as Challenge2
                if (challenge.challengeName == null) {
                    stringBuilder = StringBuilder()
                    break
                } else {
                    stringBuilder.append(challenge.challengeName)
                    stringBuilder.append(" ")
                }
            }
        }
        val challengeStr = stringBuilder.toString()
        if (StringUtils.isEmpty(challengeStr)) {
            challengeView!!.setText(R.string.edit_challenge)
            challengeIcon!!.setImageResource(R.drawable.ic_photo_edit)
            challengeView!!.setTextColor(context!!.resources.getColor(R.color.hint_text_color))
        } else {
            challengeView!!.text = challengeStr
            challengeView!!.setTextColor(context!!.resources.getColor(R.color.h_c_4))
            challengeIcon!!.setImageResource(R.drawable.ic_tag)
        }
        // Both challenge views are hidden after being filled, so the text and icon set above are
        // not visible.
        challengeView!!.visibility = View.GONE
        challengeIcon!!.visibility = View.GONE
        val spaceParam = rightSpace!!.layoutParams
        val recyclerParam = contentLayout!!.layoutParams as RecyclerView.LayoutParams
        // Converted from dp: 8 for the bottom margin, 16 for the spacer and 96 for the content
        // height.
        val bottomMargin = UIUtils.dip2Px(context, 8f).toInt()
        val space = UIUtils.dip2Px(context, 16f).toInt()
        val contentHeight = UIUtils.dip2Px(context, 96f).toInt()
        // all and half differ only in background. none drops the spacer and bottom margin and
        // shrinks the content by the spacer, 96 - 16 = 80 dp. Any other mode keeps the params from
        // the row's previous binding.
        when (draft.viewMode) {
            Draft.ViewMode.all -> {
                contentLayout!!.setBackgroundResource(R.drawable.bg_draft_content)
                spaceParam.height = space
                recyclerParam.height = contentHeight
                recyclerParam.bottomMargin = bottomMargin
            }
            Draft.ViewMode.half -> {
                contentLayout!!.setBackgroundResource(R.drawable.bg_draft_content_half)
                spaceParam.height = space
                recyclerParam.height = contentHeight
                recyclerParam.bottomMargin = bottomMargin
            }
            Draft.ViewMode.none -> {
                contentLayout!!.setBackgroundResource(R.drawable.bg_draft_content_none)
                spaceParam.height = 0
                recyclerParam.height = contentHeight - space
                recyclerParam.bottomMargin = 0
            }
            else -> {}
        }
        rightSpace!!.layoutParams = spaceParam
        contentLayout!!.layoutParams = recyclerParam
        timeView!!.text = formatTime(draft.time)
    }

    /**
     * Zero or negative timestamps give an empty string. The day check compares yyyy-MM-dd strings
     * of now and the timestamp in the default time zone. The other-day format omits the year, so
     * older drafts from earlier years look like this year's.
     */
    fun formatTime(mTs: Long): String {
        val result = PatchProxy.proxy(arrayOf<Any>(mTs), this, patchRedirect, false, 194172)
        if (result.isSupported) {
            return result.result as String
        } else if (mTs <= 0) {
            return ""
        } else {
            val c = Calendar.getInstance()
            c.timeInMillis = mTs

            val today = Calendar.getInstance()
            today.timeInMillis = System.currentTimeMillis()
            val sdf = "yyyy-MM-dd"
            return if (DateFormat.format(sdf, today).toString() == DateFormat.format(sdf, c).toString()) {
                // 今天的,显示时间
                DateFormat.format("HH:mm", c).toString()
            } else {
                // 显示月日 + 时间
                DateFormat.format("MM-dd HH:mm", c).toString()
            }
        }
    }


}
