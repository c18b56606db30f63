/*
 * Shows the recorder's choose-music label and icon and keeps them in step with observable values
 * from ChooseMusicStates. The views are looked up in onViewCreated, and observers are then
 * registered there; these observers drive text, icon, dimming, visibility, click behaviour and the
 * hint popup. Visibility is worked out in two layers: the icon and text children are set first,
 * then updateContainerVisibility derives the container state from them and from the stitch flag.
 * Focus changes and popup display are posted through the scene's handler, so they run after the
 * current message has finished.
 */
package com.ss.android.ugc.gamora.recorder.choosemusic

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ObservableValue
import com.bytedance.als.Observer
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.MusicPopupFactory
import com.ss.android.ugc.aweme.common.click.ClickFilter

class StoryRecordChooseMusicScene(
    val states: ChooseMusicStates,
    private val enableTopMarginEvent: ObservableValue<Boolean>,
    private val hideOnRecord: Boolean
) : Scene(), BaseJediView {

    companion object

    /**
     * Created lazily by ensureDialogFactory, either on the first showPopup or on the first
     * tip-shown event, and then reused.
     */
    private var dialogFactory: PopupFactory? = null
    private var popupDialog: DropdownPopup? = null
    protected lateinit var chooseMusicContainer: RelativeLayout
        private set
    private lateinit var tvChooseMusic: TextView
    private lateinit var ivChooseMusic: ImageView
    /**
     * Set only by updateStitchState; once true, updateContainerVisibility keeps the container
     * INVISIBLE whatever the children's visibility is.
     */
    private var containerHidden = false
    /**
     * When false, updateChooseMusicVisibility hides the text even if asked to show it.
     */
    var focusEnabled = true
    private lateinit var shortVideoContextViewModel: ShortVideoContextViewModel
    private var clickDisabled = false

    private val shouldHideChooseMusic: Boolean
        get() {
            // Evaluated before the view model is assigned in onViewCreated would touch an
            // uninitialized lateinit, so callers reach this only after that assignment.
            if (shortVideoContextViewModel == null) {
                return false
            }
            // True only for a photo context whose music is marked hidden.
            return shortVideoContextViewModel.shortVideoContext.isPhoto
                    && shortVideoContextViewModel.shortVideoContext.isMusicHidden
        }

    override fun C() {
        super.C()
        // Recomputes the container state from the children after the base call.
        updateContainerVisibility()
    }

    /**
     * Applies only when stitch face is enabled: the label is made non-clickable and dimmed to the
     * same levels the musicEnabled observer uses for disabled. The schedule model is required
     * non-null here.
     */
    fun updateStitchState() {
        val shortVideoContext = shortVideoContextViewModel.shortVideoContext
        if (shortVideoContext.isEnableStitchFace()) {
            val scheduleModel = shortVideoContext.getStitchContext().stitchStoryScheduleModel!!
            clickDisabled = true
            tvChooseMusic!!.isClickable = false
            tvChooseMusic!!.alpha = 0.5f
            ivChooseMusic!!.imageAlpha = 127
            // Without finish-page scheduling the whole container is hidden, and the flag makes the
            // hiding survive later visibility updates.
            if (!shortVideoContext.isEnableFinishPageSchedule()) {
                containerHidden = true
                chooseMusicContainer!!.visibility = View.INVISIBLE
                return
            }
            // Falls back to an empty label when the schedule has no music.
            val musicName = scheduleModel.music?.musicName ?: ""
            tvChooseMusic!!.text = musicName
            ivChooseMusic!!.setImageResource(R.drawable.ic_music_story_selected)
        }
    }

    /**
     * INVISIBLE keeps the layout space, while GONE releases it. For example, icon GONE and text
     * VISIBLE gives VISIBLE, and both GONE gives GONE.
     */
    fun updateContainerVisibility() {
        if (containerHidden) {
            chooseMusicContainer!!.visibility = View.INVISIBLE
        } else if (ivChooseMusic!!.visibility != View.VISIBLE
            && tvChooseMusic!!.visibility != View.VISIBLE
        ) {
            chooseMusicContainer!!.visibility = View.GONE
        } else {
            chooseMusicContainer!!.visibility = View.VISIBLE
        }
    }

    protected val popupPosition: Pair<Int, IntArray>
        get() {
            val location = IntArray(2)
            chooseMusicContainer!!.getLocationOnScreen(location)
            // Centres the popup horizontally under the container. With a container at x=100, width
            // 300 and popup width 200, x = 100 + (300 - 200) / 2 = 150. Before any popup exists
            // the width counts as 0.
            val x = location[0] + (chooseMusicContainer!!.measuredWidth - if (popupDialog != null) popupDialog!!.getPopupWidth() else 0) / 2
            val y = location[1] + chooseMusicContainer!!.measuredHeight
            // Half the popup height, passed as the third argument to show.
            val xOff = (if (popupDialog != null) popupDialog!!.getPopupHeight() else 0) / 2
            return Pair(Gravity.BOTTOM, intArrayOf(x, y, xOff))
        }

    private fun ensureDialogFactory() {
        if (dialogFactory == null) {
            dialogFactory = MusicPopupFactory(activity as FragmentActivity)
        }
    }

    fun dismissPopup() {
        if (popupDialog != null) {
            popupDialog!!.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.layout_story_choose_music, container, false)
    }

    protected val chooseMusicText: TextView
        protected get() = tvChooseMusic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chooseMusicContainer = requireViewById(R.id.rl_music_container)
        ivChooseMusic = requireViewById(R.id.iv_choose_music)
        tvChooseMusic = requireViewById(R.id.tv_choose_music)
        // Gives the label focus once the current message has finished.
        handler!!.post { chooseMusicText!!.requestFocus() }
        shortVideoContextViewModel =
            ViewModelProviders.of(activity as FragmentActivity).get(
                ShortVideoContextViewModel::class.java
            )
        enableTopMarginEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                // The value delivered is ignored; each notification sets the top margin to status
                // bar height plus the dimension resource.
                val mlp = chooseMusicContainer!!.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin =
                    DisplayUtils.getStatusBarHeight(activity!!) + (z().getDimensionPixelSize(R.dimen.choose_music_top_margin))
                chooseMusicContainer!!.layoutParams = mlp
            }
        })
        states.clickEnabled.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                this@StoryRecordChooseMusicScene.setChooseMusicClickEnabled(t)
            }
        })
        states.popupType.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                if (t == null) {
                    dismissPopup()
                } else {
                    showPopup(t)
                }
            }
        })
        states.musicEnabled.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // 255 and 1f are full opacity; 127 and 0.5f roughly halve it.
                if (t) {
                    ivChooseMusic!!.imageAlpha = 255
                    chooseMusicText!!.alpha = 1f
                } else {
                    ivChooseMusic!!.imageAlpha = 127
                    chooseMusicText!!.alpha = 0.5f
                }
            }
        })
        states.music.observe(this, MusicObserver())
        states.tipShownEvent.observe(this, object : Observer<Void?> {
            override fun onChanged(t: Void?) {
                ensureDialogFactory()
                dialogFactory?.setTipShown(true)
            }
        })
        states.iconVisible.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                ivChooseMusic!!.visibility = if (t) View.VISIBLE else View.GONE
                updateContainerVisibility()
            }
        })
        states.textVisible.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                updateChooseMusicVisibility(t)
            }
        })
        states.stitchEvent.observe(this, object : Observer<Void?> {
            override fun onChanged(t: Void?) {
                updateStitchState()
            }
        })
        // Applies the photo/music-hidden rule once at start-up, before any textVisible change
        // arrives.
        if (shouldHideChooseMusic) {
            updateChooseMusicVisibility(false)
        }
    }

    fun updateChooseMusicVisibility(show: Boolean) {
        // This branch needs both the photo/music-hidden context and hideOnRecord, and it hides the
        // icon as well. The other branches change only the text.
        if (shouldHideChooseMusic && hideOnRecord) {
            ivChooseMusic!!.visibility = View.GONE
            tvChooseMusic!!.visibility = View.GONE
        } else if (show && focusEnabled) {
            tvChooseMusic!!.visibility = View.VISIBLE
            // Selection is set together with focus after posting, once the text is VISIBLE.
            handler!!.post {
                chooseMusicText!!.requestFocus()
                chooseMusicText!!.isSelected = true
            }
        } else {
            tvChooseMusic!!.visibility = View.GONE
        }
        updateContainerVisibility()
    }

    /**
     * Replaces the click listener on each call. The shortVideoContext captured here is the one
     * used by whichever listener is set.
     */
    fun setChooseMusicClickEnabled(value: Boolean) {
        val shortVideoContext = shortVideoContextViewModel.shortVideoContext
        if (value) {
            chooseMusicTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Filters double taps; stitch-face mode then swallows the click after that
                    // check.
                    if (ClickFilter.isDoubleClick(view)) return
                    if (shortVideoContext.isEnableStitchFace()) return
                    RecordChooseMusicScene.show(
                        activity!!, shortVideoContext)
                    EventLogger.log(
                        "change_music",
                        EventMapBuilder.create()
                            .put("creation_id", shortVideoContext.creationId)
                            .put("shoot_way", shortVideoContext.shootWay)
                            .put("draft_id", shortVideoContext.draftId)
                            .put("enter_from", "video_shoot_page")
                            .params
                    )
                    // Posted after the picker is opened and the event is logged, so observers see
                    // the click last.
                    states.chooseMusicClickEvent.post(Unit)
                }
            })
        } else {
            // When disabled, a click still registers, but it only logs the grey event and opens
            // nothing.
            chooseMusicTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    EventLogger.log(
                        "change_music_grey",
                        EventMapBuilder.create()
                            .put("creation_id", shortVideoContext.creationId)
                            .put("shoot_way", shortVideoContext.shootWay)
                            .params
                    )
                }
            })
        }
    }

    private val chooseMusicTextView: View
        private get() = tvChooseMusic!!

    fun showPopup(stringRes: Int) {
        // A popup already on screen blocks a second one from being created.
        if (popupDialog != null && popupDialog!!.isShowing()) {
            return
        }
        ensureDialogFactory()
        // Type 1 selects the primary popup; any other value selects the secondary one.
        popupDialog =
            if (stringRes == 1) dialogFactory?.createPrimaryPopup() else dialogFactory?.createSecondaryPopup()
        val popup = popupDialog
        if (popup != null) {
            // Posting defers display, so popupPosition reads the container's location and measured
            // size at that later point. A finishing or detached activity skips the show.
            handler!!.post(Runnable {
                if (activity != null) {
                    if (activity!!.isFinishing) return@Runnable
                    val pair = popupPosition
                    popup.show(
                        chooseMusicContainer, pair.first,
                        pair.second.get(0), pair.second.get(1), pair.second.get(2)
                    )
                }
            })
        }
        // Any touch on the label dismisses the popup. Returning false leaves the event unconsumed,
        // so clicks still reach the click listener.
        tvChooseMusic!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                dismissPopup()
                return false
            }
        })
    }

    val handler: SafeHandler by lazy { SafeHandler(this) }

    internal inner class MusicObserver : Observer<AVMusic?> {
        override fun onChanged(avMusic: AVMusic?) {
            // With no music, the default prompt and icon are restored and focus is cleared.
            if (avMusic == null) {
                chooseMusicText!!.setText(R.string.choose_music)
                ivChooseMusic!!.setImageResource(if (EnableLightCameraExperiment.isEnable) R.drawable.ic_music_story_light else R.drawable.ic_music_story)
                handler!!.post { chooseMusicText!!.clearFocus() }
            } else {
                val builder = StringBuilder(avMusic.name)
                // Joins as "name-singer" only when singer is non-empty: "Song" and "Band" give
                // "Song-Band", while "Song" with no singer stays "Song".
                val addSeparator = !TextUtils.isEmpty(avMusic.singer)
                if (addSeparator) {
                    builder.append('-').append(avMusic.singer)
                }
                chooseMusicText!!.setText(builder)
                // The icon variant follows the light-camera experiment flag in both branches.
                ivChooseMusic!!.setImageResource(if (EnableLightCameraExperiment.isEnable) R.drawable.ic_music_story_dark else R.drawable.ic_music_story_selected)
                handler!!.post { chooseMusicText!!.requestFocus() }
            }
        }
    }
}
