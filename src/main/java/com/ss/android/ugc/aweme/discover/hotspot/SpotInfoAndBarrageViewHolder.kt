package com.ss.android.ugc.aweme.discover.hotspot

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.discover.api.HotSearchApi
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.discover.model.BarrageData
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.ui.RelatedSpotGuideView
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job

/**
 * The spot info laid over the hot-spot page's video (layout hot_spot_info_barrage): the word of
 * the video's spot, its hot info panel and the barrage of the video's comments, and the card
 * that points to a related spot. The page binds it to its view model (bind): a new spot shown
 * runs HotSearchItemUpdater, a new video AwemeSpotUpdater.
 */
class SpotInfoAndBarrageViewHolder(val owner: Fragment, itemView: View) : SpotBaseViewHolder(itemView) {
    val viewModel: HotSpotMainViewModel = (owner as HotSpotDetailPageFragment).mainViewModel
    var currentSpot: HotSearchItem? = null
    var relatedSpot: HotSearchItem? = null
    var shouldShowGuide = false
    var isGuideDismissed = false
    var guideJob: Job? = null
    val hotSpotHelper = GuideHelper()
    val spotPanel = SpotPanel(itemView.findViewById(R.id.spot_info_panel))

    /** The card exists only where it can show: the group guide on and the slide panel off. */
    var relatedSpotGuideView: RelatedSpotGuideView? =
        if (HotSpotAbConfig.isGroupGuideEnabled() && !HotSpotSlidePanelAb.useSlidePanel()) {
            RelatedSpotGuideView(itemView.context).also {
                it.fragment = owner as HotSpotDetailPageFragment
                it.visibility = View.GONE
                (itemView as ViewGroup).addView(it)
            }
        } else null

    /** The id of the video the holder shows. */
    val awemeId: String
        get() = spotPanel.state.curAweme?.aid ?: ""

    /** Follows the page's spot and video (the holder over the current page). */
    fun bind(view: JediView) {
        with(view) {
            viewModel.selectSubscribe(HotSpotMainState::curShowSpot) { HotSearchItemUpdater(this@SpotInfoAndBarrageViewHolder).invoke(this, it) }
            viewModel.selectSubscribe(HotSpotMainState::curAweme) { AwemeSpotUpdater(this@SpotInfoAndBarrageViewHolder).invoke(this, it) }
        }
    }

    fun subscribeState(viewModel: HotSpotMainViewModel, block: (HotSpotMainState) -> Unit) {
        block(viewModel.state)
    }

    fun setVisible(visible: Boolean, animate: Boolean) {
        itemView.animate().cancel()
        if (visible) {
            itemView.alpha = 1f
            itemView.visibility = View.VISIBLE
        } else if (animate) {
            itemView.animate().alpha(0f).setDuration(200).withEndAction { itemView.visibility = View.GONE }.start()
        } else {
            itemView.visibility = View.GONE
        }
    }

    fun hasHotSpot(aweme: Aweme): Boolean = !aweme.hotSpot.isNullOrEmpty()

    /** Shows the word of the video's spot, or hides the word when the video has none. */
    fun bindSpotInfo(aweme: Aweme) {
        itemView.findViewById<TextView>(R.id.spot_title).text = aweme.hotSpot
        itemView.findViewById<View>(R.id.spot_container).visibility = if (hasHotSpot(aweme)) View.VISIBLE else View.GONE
    }

    /** The barrage of the video: its comments kept from before, else the first page fetched. */
    fun refreshHotSpot(aweme: Aweme) {
        val aid = aweme.aid ?: return
        val cached = BarrageData.commentMap[aid]
        if (cached != null) {
            showBarrage(cached)
            return
        }
        HotSearchApi.instance.getComments(aid, 0, BARRAGE_COUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NonNullCommentConsumer { viewModel.withState(BarrageCommentLoader(this, it)) }, ErrorIgnoringConsumer)
    }

    /** Fetches a video's comments into the cache without showing them (the next spot's first video). */
    fun preloadComments(aid: String) {
        if (BarrageData.commentMap.containsKey(aid)) return
        HotSearchApi.instance.getComments(aid, 0, BARRAGE_COUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NonNullCommentConsumer(AidCommentStorer(aid, this)), ErrorIgnoringConsumer)
    }

    /** The comments a barrage shows: those with text. */
    fun filterComments(items: List<Comment>?): List<Comment>? = items?.filter { !it.text.isNullOrBlank() }

    fun showBarrage(comments: List<Comment>?) {
        val container = itemView.findViewById<LinearLayout>(R.id.barrage_container)
        container.removeAllViews()
        comments?.take(BARRAGE_COUNT)?.forEach { comment ->
            container.addView(TextView(itemView.context).apply {
                text = comment.text
                setTextColor(0xFFFFFFFF.toInt())
            })
        }
    }

    /** Fits the hot info panel above the video's avatar once the new video is laid out. */
    fun initItemViewMeasureWhenChangeAweme() {
        itemView.post(SpotLayoutRunnable(this))
    }

    /** The hot info of the video's spot (its sentence), shown under the spot's word. */
    class SpotPanel(val container: TextView) {
        class State {
            var curAweme: Aweme? = null
        }

        val state = State()

        fun reset() {
            container.visibility = View.GONE
        }

        fun clearSpot() {
            container.text = null
        }

        fun refresh() {
            val sentence = state.curAweme?.hotSearchInfoStruct?.sentence
            container.text = sentence
            container.visibility = if (sentence.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Keeps the spot shown and shows the card of a related spot once a spot. */
    class GuideHelper {
        private val guided = HashSet<String>()
        var spot: HotSearchItem? = null
            private set

        fun updateSpot(item: HotSearchItem?) {
            spot = item
        }

        fun canShowGuide(related: HotSearchItem?): Boolean = related?.word != null && related.word !in guided

        fun markGuideShown(related: HotSearchItem?) {
            related?.word?.let { guided.add(it) }
        }
    }

    companion object {
        const val BARRAGE_COUNT = 20
    }
}
