/*
 * A card view that bind fills from a target hot search item. show then animates it: it moves left
 * by its own width while fading in, and some seconds later it slides back and fades out. Tapping
 * the card selects the target, or its parent, in the host fragment's view model. The tap also sets
 * the list dialog's current word, then hides the card and logs a click. hide stops the shared
 * AnimatorSet and makes the view gone. scheduleCancel hides the card, and 2000 ms later
 * scheduleReset shows it again if it is still attached and idle.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.commercialize.utils.TaskRunner
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.param.FeedParamProvider
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

/**
 * Card that slides in to point from the current hot spot to a related one.
 */
class RelatedSpotGuideView : LinearLayout {
    var mCloseButton: ImageView
    var mCover: RemoteImageView
    var mTitle: TextView
    var mContent: TextView

    /**
     * Shared by show, hide and ScheduleResetAction. show replaces it each time, so the others
     * always act on the latest set.
     */
    var set = AnimatorSet()
    /**
     * While this is null, a tap still hides the card and logs, but selects nothing.
     */
    var fragment: HotSpotDetailPageFragment? = null
    /**
     * A tap does nothing at all while this is null. It also supplies the target word and content
     * to both log events.
     */
    var targetHotSearchItem : HotSearchItem ?= null
    /**
     * Read only by the log events, for trending_topic and is_rising_topic.
     */
    var currentHotSearchItem : HotSearchItem ?= null //当前热点对象

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // attachToRoot is true, so the inflated views become children of this card and the
        // findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_related_spot_guide, this, true)
        mCloseButton = findViewById<ImageView>(R.id.iv_guide_close)
        mCover = findViewById<RemoteImageView>(R.id.iv_cover)
        mTitle = findViewById<TextView>(R.id.tv_spot_title)
        mContent = findViewById<TextView>(R.id.tv_spot_content)

        mCloseButton.setOnClickListener {
            hide();
        }
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(mCloseButton, 0)

        // 跳转到关联热点
        setOnClickListener {
            targetHotSearchItem?.let { target ->
                // a child word that repeats its parent's word is opened as the parent
                val item = if (target.parentWord != null
                        && TextUtils.equals(target.word, target.parentWord?.word)) target.parentWord!! else target
                // Example: a target with word "A" whose parentWord also has word "A" selects the
                // parent; if the words differ, the target itself is selected.
                fragment?.mainViewModel?.selectHotSpot(item.word, item, "")
                // The dialog gets the chosen item's parent word when it is non-empty, and
                // otherwise the item's own word.
                fragment?.hotSpotListDialog?.let { dialog ->
                    val dialogWord = if (!TextUtils.isEmpty(item.parentWord?.word)) item.parentWord?.word else item.word
                    dialog.setCurrentWord(dialogWord)
                }

                // hide itself
                hide();

                // log
                logRelatedSpotGuideClick()
            }

        }
    }

    // view 显示了执行动画
    fun show() {
        // A fresh set on each call, so animators from an earlier show are not added again to the
        // same set.
        set = AnimatorSet()
        ViewUtils.setVisibility(this, 0)

        // Posted so that width reflects a laid-out size; before layout, width is 0 and the slide
        // would cover no distance.
        post {
            val slideInDuration = 500.toLong()
            val slideOutDuration = 500.toLong()
            val cancelDelay = 4800.toLong()
            // Timeline: from 0 to 500 ms the card moves left by its width while alpha goes from 0
            // to 1. It holds until 4800 ms, then returns to translationX 0 while fading out by
            // 5300 ms.
            val slideInAnimation = ObjectAnimator
                    .ofFloat(this, "translationX", 0f, -width.toFloat()).apply {
                        duration = slideInDuration
                    }

            val alphaInAnimation = ObjectAnimator
                    .ofFloat(this, "alpha", 0f, 1f).apply {
                        duration = slideInDuration
                    }

            val slideOutAnimation = ObjectAnimator
                    .ofFloat(this, "translationX", -width.toFloat(), 0f).apply {
                        startDelay = cancelDelay
                        duration = slideOutDuration
                    }

            val alphaOutAnimation = ObjectAnimator
                    .ofFloat(this, "alpha", 1f, 0f).apply {
                        startDelay = cancelDelay
                        // This reuses the 500 ms fade-in length, which equals slideOutDuration.
                        duration = alphaInAnimation.duration
                    }

            set.playTogether(slideInAnimation,
                    alphaInAnimation,
                    slideOutAnimation,
                    alphaOutAnimation)
            set.start()

            // Logged when the animation starts, once per show.
            logRelatedSpotGuideShow()
        }
    }

    // 绑定当前详情页对象和目标热点对象
    fun bind(item : HotSearchItem? , targetItem: HotSearchItem?) {
        targetHotSearchItem = targetItem
        currentHotSearchItem = item

        val hotWordGuideInfo = targetItem?.hotWordGuideInfo
        // Binding continues after this point, so the title and content are still set, from null or
        // empty values.
        if (hotWordGuideInfo == null) { //为null时不显示控件
            ViewUtils.setVisibility(this, 8)
        }
        ImageBinder.bindImage(mCover, hotWordGuideInfo?.url?.urlList?.get(0))
        mTitle.text = hotWordGuideInfo?.title
        val content = hotWordGuideInfo?.content ?: ""
        // Example: content of 11 or more characters gives a width of 167 dp, and 10 or fewer gives
        // 130 dp. Assigning the params back requests a new layout.
        var params = mContent.layoutParams
        if (content.length > 10) { //字符长度大于某个值，设置content宽度不同
            params?.width = UnitUtils.dp2px(167.0)
        }else {
            params?.width = UnitUtils.dp2px(130.0)
        }
        mContent.layoutParams = params
        mContent.text = content
    }

    // cancel and reset `RelatedSpotGuideView` latter.
    fun scheduleCancel() {
        // Below KitKat nothing is scheduled. This chain ends in ScheduleResetAction, which calls
        // isAttachedToWindow, a KitKat API.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        // Each call creates a new action, so hasExecuted only stops that one instance from running
        // twice.
        TaskRunner.run(ScheduleCancelAction(this))
    }

    fun scheduleReset() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        TaskRunner.run(ScheduleResetAction(this))
    }

    fun hide() {
        TaskRunner.run {
            // Listeners are cleared first so that ending or cancelling the set fires no callbacks.
            set.removeAllListeners()

            if (set.isRunning) {
                // end jumps running animators to their final values, so the card is not left
                // mid-slide before it is made gone.
                set.end()
            }
            set.cancel()
            ViewUtils.setVisibility(this, View.GONE)
        }
    }

    private fun logRelatedSpotGuideShow() {
        // Without an activity there are no feed params, and the event is dropped.
        val activity = ViewUtils.getActivity(this) ?: return
        val feedParam = FeedParamProvider.get(activity)
        // is_rising_topic is 1 only when the current item is trending; a null current item gives
        // 0.
        EventLogger.logEvent("trending_related_card_show", EventMapBuilder.newBuilder()
                .appendParam("enterFrom", feedParam.eventType)
                .appendParam("previous_page", feedParam.previousPage)
                .appendParam("trending_topic", currentHotSearchItem?.word)
                .appendIntParam("is_rising_topic", if (currentHotSearchItem?.isTrending == true) 1 else 0)
                .appendParam("enter_method", feedParam.enterMethodValue)
                .appendParam("word_content", targetHotSearchItem?.hotWordGuideInfo?.content)
                .appendParam("to_trending_topic", targetHotSearchItem?.word)
                .appendParam("card_type", "normal")
                .params)
    }

    /**
     * This sends the same parameters as the show event under another name. It runs after hide,
     * which leaves the logged items in place.
     */
    private fun logRelatedSpotGuideClick() {
        val activity = ViewUtils.getActivity(this) ?: return
        val feedParam = FeedParamProvider.get(activity)
        EventLogger.logEvent("trending_related_card_click", EventMapBuilder.newBuilder()
                .appendParam("enterFrom", feedParam.eventType)
                .appendParam("previous_page", feedParam.previousPage)
                .appendParam("trending_topic", currentHotSearchItem?.word)
                .appendIntParam("is_rising_topic", if (currentHotSearchItem?.isTrending == true) 1 else 0)
                .appendParam("enter_method", feedParam.enterMethodValue)
                .appendParam("word_content", targetHotSearchItem?.hotWordGuideInfo?.content)
                .appendParam("to_trending_topic", targetHotSearchItem?.word)
                .appendParam("card_type", "normal")
                .params)
    }

    /**
     * Hides the card, then after 2000 ms asks scheduleReset to show it again.
     */
    internal class ScheduleCancelAction(view: RelatedSpotGuideView?) : () -> Unit {
        private val view = view
        var hasExecuted = false
        override fun invoke() {
            view?.let {
                if (hasExecuted) {
                    return
                }

                hasExecuted = true
                it.hide()
                it.postDelayed(ExecuteScheduleResetAction(it), 2000)
            }
        }
    }

    /**
     * The card is shown only if it is attached and its set is not running; otherwise the reset is
     * dropped and not retried.
     */
    internal class ScheduleResetAction(view: RelatedSpotGuideView?) : () -> Unit {
        private val view = view
        var hasExecuted = false
        override fun invoke() {
            view?.let {
                if (hasExecuted) {
                    return
                }
                hasExecuted = true
                if (it.isAttachedToWindow
                        && !it.set.isRunning) {
                    it.show()
                }
            }
        }
    }

    /**
     * A Runnable, so the view's postDelayed can start the reset; scheduleReset then rechecks the
     * SDK level.
     */
    internal class ExecuteScheduleResetAction(view: RelatedSpotGuideView) : Runnable {
        private val view = view

        override fun run() {
            view.scheduleReset()
        }
    }
}
