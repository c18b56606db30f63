/*
 * Shows a speech-bubble tip with up to three moment cover thumbnails and animates it in and out.
 * Three observable values from the caller feed it. One sets the stored visibility that gates the
 * animation, and the other two go to observer classes along with the scene. showMomentCovers adds
 * the cover views and, when the stored visibility is VISIBLE, posts a runnable that builds one
 * AnimatorSet, stores it on the scene and reports the bubble as shown. When that set ends or is
 * cancelled, its listener resets the tip, and s() and D() cancel a running set through that same
 * path.
 */
package com.ss.android.ugc.aweme.moments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.Observer
import com.bytedance.als.ObservableValue
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.control.RecordDockBarComponent
import com.ss.android.ugc.tools.image.ImageLoader
import com.ss.android.ugc.tools.view.b.SharpEaseInterpolator
import cn.everphoto.moment.model.MomentInfo
import io.reactivex.disposables.Disposable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Scene holding the moments bubble. It exposes the injected container as its ContainerApi, and the
 * short video context and dock bar delegates below resolve against that same container.
 */
class BubbleMomentsScene(private val diContainer: ObjectContainer, private val uploadBtnVisibility: ObservableValue<Int>, private val uploadBtnCenterRightMargin: ObservableValue<Int>, private val showMomentsTips: ObservableValue<Boolean>) : GroupScene(), BaseJediView, ContainerApi {

    /**
     * Last value taken from uploadBtnVisibility, or INVISIBLE when the upload entry is hidden on
     * the publish page. Only VISIBLE lets showMomentCovers start the bubble animation.
     */
    private var visibility = View.GONE

    override fun getDiContainer(): ObjectContainer = diContainer

    private lateinit var mNewMomentsTip: LinearLayout

    /**
     * Disposed in s(). It is nullable, so the dispose is skipped when nothing was assigned.
     */
    var subscription: Disposable? = null

    /**
     * Each read goes through ShortVideoContextDelegate, which calls ContainerLazy.get() instead of
     * keeping its own field.
     */
    val shortVideoContext by ShortVideoContextDelegate(diContainer.getLazy(ShortVideoContext::class.java, null))

    /**
     * Built on first use and reused afterwards. It is only read when the bubble is shown, to call
     * setShowNewMomentBubble.
     */
    val momentsService by lazy { AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).momentsService() }

    /**
     * Null when the container offers no dock bar component, so every use below is a safe call.
     */
    val recordDockBarComponent by RecordDockBarDelegate(diContainer.getLazyOrNull(RecordDockBarComponent::class.java, null))

    /**
     * The set currently animating the bubble, written by BubbleAnimationRunnable. It is null
     * before any animation starts and after cancelBubbleAnimation.
     */
    private var animatorSet: AnimatorSet? = null

    private lateinit var mMomentsItemsLayout: FrameLayout

    /**
     * Cancelling a running set fires the listener's cancel and end callbacks, and both reset the
     * tip. So stopping during the enter or hold phase leaves the tip GONE at normal scale and
     * position.
     */
    private fun cancelBubbleAnimation() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 140782).isSupported) {
            return
        }
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
        // Cleared even when the set is not running, so a finished set is no longer referenced.
        animatorSet = null
    }

    /**
     * Inflates the root with attachToRoot false, leaving attachment to the caller.
     */
    override fun b(inflater: LayoutInflater, container: ViewGroup, savedState: Bundle?): ViewGroup {
        val proxy = PatchProxy.proxy(arrayOf(inflater, container, savedState), this, changeQuickRedirect, false, 140777)
        return if (proxy.isSupported) {
            proxy.result as ViewGroup
        } else inflater.inflate(2131693909, container, false) as ViewGroup
    }

    /**
     * Views are looked up before anything observes, because the visibility observer and the click
     * listener both use mNewMomentsTip.
     */
    override fun e(savedState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedState), this, changeQuickRedirect, false, 140780).isSupported) {
            return
        }
        super.e(savedState)

        mNewMomentsTip = requireViewById(2131171044)
        mMomentsItemsLayout = requireViewById(2131171046)
        val lifecycleOwner: LifecycleOwner = this
        uploadBtnVisibility.observe(lifecycleOwner, object : Observer<Int> {
            override fun onChanged(value: Int?) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 140757).isSupported) {
                    return
                }
                // When both context flags hold, the stored value becomes INVISIBLE whatever
                // arrives. That blocks the animation, but a GONE value can still hide the tip
                // below.
                visibility = if (shortVideoContext.hideUploadEntry && shortVideoContext.isFromPublishPage) View.INVISIBLE else value!!
                // Checks the incoming value, not the stored one, so a GONE upload button hides the
                // tip even when the stored value was forced to INVISIBLE.
                if (value == View.GONE) {
                    mNewMomentsTip.visibility = View.GONE
                }
            }
        })
        uploadBtnCenterRightMargin.observe(lifecycleOwner, UploadMarginObserver(this))
        showMomentsTips.observe(lifecycleOwner, ShowTipsObserver(this))
        // Uses a throttled listener so rapid taps on the tip do not fire repeated click events.
        mNewMomentsTip.setOnClickListener(object : ThrottledClickListener() {

            override fun doClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 140760).isSupported) {
                    return
                }
                // Passes the click on through the dock bar's momentsBubbleClickEvent. Without a
                // dock bar component, the tap does nothing.
                recordDockBarComponent?.momentsBubbleClickEvent?.afterChange(Unit)
            }
        })
    }

    /**
     * Tear-down disposes the subscription and cancels a running animation, which through the
     * listener also hides the tip.
     */
    override fun s() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 140801).isSupported) {
            return
        }
        super.s()
        subscription?.dispose()
        cancelBubbleAnimation()
    }

    /**
     * Same animation cancel as s(), but leaves the subscription untouched.
     */
    override fun D() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 140798).isSupported) {
            return
        }
        super.D()
        cancelBubbleAnimation()
    }

    /**
     * Restores the resting state the animators may have left changed (hidden, scale 1, no
     * translation), so the next run starts from known values. It also tells the dock bar the
     * bubble is gone.
     */
    fun hideNewMomentsTip() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 140802).isSupported) {
            return
        }
        mNewMomentsTip.visibility = View.GONE
        mNewMomentsTip.scaleX = 1f
        mNewMomentsTip.scaleY = 1f
        mNewMomentsTip.translationX = 0f
        mNewMomentsTip.translationY = 0f
        recordDockBarComponent?.setMomentsBubbleVisibility(View.GONE)
    }

    /**
     * Adds up to three cover thumbnails. If the stored visibility allows, it then starts the
     * bubble animation after the tip has been laid out.
     */
    fun showMomentCovers(momentInfoList: List<MomentInfo>) {
        if (PatchProxy.proxy(arrayOf(momentInfoList), this, changeQuickRedirect, false, 140799).isSupported) {
            return
        }
        // Caps the count at three; for example, five moments give size 3. An empty list returns at
        // once, with no views added and no animation.
        val size: Int = if (momentInfoList.size < 3) momentInfoList.size else 3
        if (size <= 0) {
            return
        }
        // Returns without adding anything when w() yields null.
        val context = w() ?: return
        val imageSize = UIUtils.dip2Px(context, 29f).toInt()
        // Covers are stacked from right to left, each shifted 20dp from the previous one.
        var left = UIUtils.dip2Px(context, 20f * (size - 1)).toInt()
        // With size 3, left starts at 40dp, so the covers get margins of 40dp, 20dp and 0dp.
        // FrameLayout draws later children above earlier ones, so the leftmost cover is on top.
        for (i in 0 until size) {
            val momentInfo = momentInfoList[i]
            val view = LayoutInflater.from(context).inflate(2131693908, u() as ViewGroup, false)
            val accountAvatar: SimpleDraweeView = view.findViewById(2131169917)
            ImageLoader.loadImage(accountAvatar, "file://" + momentInfo.cover, imageSize, imageSize)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(left, 0, 0, 0)
            left -= UIUtils.dip2Px(context, 20f).toInt()
            mMomentsItemsLayout.addView(view, params)
        }
        // Any value other than VISIBLE leaves the new covers in place but the tip unanimated and
        // hidden.
        if (visibility == View.VISIBLE) {
            if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 140776).isSupported) {
                return
            }
            // Posted to the tip's queue so run() reads a measured width and height for its
            // translation offsets.
            mNewMomentsTip.let { it.post(BubbleAnimationRunnable(this, context)) }
        }
    }

    /**
     * Read-only delegate that returns containerLazy.get() on every access.
     */
    class ShortVideoContextDelegate(private val containerLazy: ContainerLazy<ShortVideoContext>) : ReadOnlyProperty<Any, ShortVideoContext> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
            val proxy = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false, 140751)
            return if (proxy.isSupported) {
                proxy.result as ShortVideoContext
            } else containerLazy.get()
        }
    }

    /**
     * Works like ShortVideoContextDelegate, but a null lazy gives a null component.
     */
    class RecordDockBarDelegate(private val containerLazy: ContainerLazy<RecordDockBarComponent>?) : ReadOnlyProperty<Any, RecordDockBarComponent?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): RecordDockBarComponent? {
            val proxy = PatchProxy.proxy(arrayOf(thisRef, property), this, changeQuickRedirect, false, 140752)
            return if (proxy.isSupported) {
                proxy.result as RecordDockBarComponent?
            } else containerLazy?.get()
        }
    }

    /**
     * Builds and starts the bubble animation, then reports the show. As a nested class, it works
     * through the scene's private fields directly.
     */
    class BubbleAnimationRunnable(private val scene: BubbleMomentsScene, private val context: Context) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 140763).isSupported) {
                return
            }
            // Made visible first; the scale animators start from 0, so the tip grows from nothing.
            scene.mNewMomentsTip.visibility = View.VISIBLE
            val ratioX = scene.mNewMomentsTip.width / 2f
            val ratioY = scene.mNewMomentsTip.height / 2f
            val bubbleScaleXAnimEnter = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "scaleX", 0f, 1f).setDuration(400)
            val bubbleScaleYAnimEnter = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "scaleY", 0f, 1f).setDuration(400)
            // The enter animation moves horizontally from width/2 - 32dp to 0 and vertically from
            // height/2 to 0 while growing. For example, a width of 120px with 32dp equal to 96px
            // starts translationX at -36px.
            val bubbleXAnimEnter = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "translationX", ratioX - UIUtils.dip2Px(context, 32f), 0f).setDuration(400)
            val bubbleYAnimEnter = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "translationY", ratioY, 0f).setDuration(400)
            bubbleScaleXAnimEnter.interpolator = SharpEaseInterpolator()
            bubbleScaleYAnimEnter.interpolator = SharpEaseInterpolator()
            bubbleXAnimEnter.interpolator = SharpEaseInterpolator()
            bubbleYAnimEnter.interpolator = SharpEaseInterpolator()
            val bubbleScaleXAnimExit = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "scaleX", 1f, 0f).setDuration(400)
            val bubbleScaleYAnimExit = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "scaleY", 1f, 0f).setDuration(400)
            // The exit uses the enter's values in reverse, so the tip shrinks back toward the
            // offset it grew from.
            val bubbleXAnimExit = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "translationX", 0f, ratioX - UIUtils.dip2Px(context, 32f)).setDuration(400)
            val bubbleYAnimExit = ObjectAnimator.ofFloat(scene.mNewMomentsTip, "translationY", 0f, ratioY).setDuration(400)
            // The exit animators wait 5400ms after the set starts. With a 400ms enter, the tip
            // holds full size for 5000ms and is gone by 5800ms.
            val startDelay: Long = 5400
            bubbleScaleXAnimExit.startDelay = startDelay
            bubbleScaleYAnimExit.startDelay = startDelay
            bubbleXAnimExit.startDelay = startDelay
            bubbleYAnimExit.startDelay = startDelay
            bubbleScaleXAnimExit.interpolator = SharpEaseInterpolator()
            bubbleScaleYAnimExit.interpolator = SharpEaseInterpolator()
            bubbleXAnimExit.interpolator = SharpEaseInterpolator()
            bubbleYAnimExit.interpolator = SharpEaseInterpolator()
            // Stored on the scene so cancelBubbleAnimation can stop it from s() or D().
            scene.animatorSet = AnimatorSet()
            scene.animatorSet?.addListener(BubbleAnimatorListener(this))
            // All eight animators play together; the exits' start delay, not sequencing, produces
            // the enter, hold and exit order.
            scene.animatorSet?.playTogether(bubbleScaleXAnimEnter, bubbleScaleYAnimEnter, bubbleXAnimEnter, bubbleYAnimEnter, bubbleScaleXAnimExit, bubbleScaleYAnimExit, bubbleXAnimExit, bubbleYAnimExit)
            scene.animatorSet?.start()
            // The show is reported as soon as the set starts, before the enter finishes.
            scene.momentsService.setShowNewMomentBubble()
            scene.recordDockBarComponent?.setMomentsBubbleVisibility(View.VISIBLE)
            EventLogger.logEvent("new_moment_bubble_show", EventMapBuilder.newBuilder().appendParam("creation_id", scene.shortVideoContext.creationId).appendParam("shoot_way", scene.shortVideoContext.shootWay).appendParam("enter_from", "video_shoot_page").params)
        }

        /**
         * Resets the tip however the set stops, through hideNewMomentsTip.
         */
        class BubbleAnimatorListener(private val runnable: BubbleAnimationRunnable) : AnimatorListenerAdapter() {

            /**
             * A cancelled set also reports end, so hideNewMomentsTip runs twice. It only assigns
             * fixed values, so the second run leaves the same state.
             */
            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 140761).isSupported) {
                    return
                }
                super.onAnimationCancel(animation)
                runnable.scene.hideNewMomentsTip()
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 140762).isSupported) {
                    return
                }
                super.onAnimationEnd(animation)
                runnable.scene.hideNewMomentsTip()
            }
        }
    }

    /**
     * Consulted by every PatchProxy.proxy call in this file, including those in the nested
     * classes. When a call is reported as supported, the method returns before its own body runs.
     */
    companion object {

        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
