package com.ss.android.ugc.aweme.discover.hotspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.JediView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.discover.hotspot.slide.SpotSlidePanel
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb
import kotlin.jvm.internal.Ref
import com.ss.android.ugc.aweme.detail.operators.HotSpotDetailOperators
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchRequest
import com.ss.android.ugc.aweme.discover.hotspot.list.HotSpotListDialog
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack

/**
 * The hot-spot page: the videos of the spot shown (its word in the title), a bottom bar with other
 * spots in turn and "more", the sheet listing all spots, and the page's view model, which the
 * activity's other parts share. Opened with a hot word it shows that spot; without one, the first
 * spot of the list once it has loaded.
 */
class HotSpotDetailPageFragment : DetailPageFragment(), JediView {
    lateinit var mainViewModel: HotSpotMainViewModel
    var hotSpotListDialog: HotSpotListDialog? = null
    var isDetailShown = false
    /** The spot info over the current video, and the one readied for the next spot's first video. */
    lateinit var primaryHolder: SpotInfoAndBarrageViewHolder
    lateinit var secondaryHolder: SpotInfoAndBarrageViewHolder
    /** The list of spots at the page's side, where the slide panel experiment is on. */
    var slidePanel: SpotSlidePanel? = null
    private val operators by lazy(LazyThreadSafetyMode.NONE) { HotSpotDetailOperators(mainViewModel) }

    private val spotPanelController by lazy(LazyThreadSafetyMode.NONE) { HotSpotPanelController(this) }

    fun getPanelController(): HotSpotPanelController = spotPanelController

    override fun createPanel(): DetailFragmentPanel = HotSpotDetailFragmentPanel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initialState = HotSpotMainState(curSpotWord = param.hotSearch)
        mainViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = HotSpotMainViewModel(initialState) as T
        }).get(HotSpotMainViewModel::class.java)
        mainViewModel.isFromHomePage = arguments?.getBoolean(ARG_FROM_HOME_PAGE) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hot_spot_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        SpotChangeCallBack.get(activity).enterFrom = "trending_page"
        val dialog = HotSpotListDialog(activity, mainViewModel)
        hotSpotListDialog = dialog
        operators.bind(this, detailPanel)

        val title = view.findViewById<TextView>(R.id.hot_spot_title)
        // The bottom bar: other spots (or the shown spot's related ones) in turn, and "more", the list.
        val bottom = SpotBottomViewHolder(view.findViewById(R.id.spot_bottom), HotSpotViewModel.get(activity))
        bottom.hotSpotViewModel.moreClickListener = { dialog.show() }
        view.findViewById<View>(R.id.hot_spot_more).setOnClickListener(SpotBottomViewHolder.ClickListener(bottom))
        val switcher = view.findViewById<HotSpotTextSwitcher>(R.id.spot_b)
        mainViewModel.selectSubscribe(HotSpotMainState::curShowSpot) { spot ->
            val word = spot?.word ?: mainViewModel.state.curSpotWord
            title.text = word
            val words = SpotCurWordChangeCallBack.getCurWordLiveData(activity)
            if (words.value != word) words.value = word
            SpotChangeCallBack.get(activity).selectedItem = spot
            mainViewModel.state.hotSpotsList()?.let { SpotBottomViewHolder.ResponseHandler(bottom).invoke(this, it) }
        }
        mainViewModel.asyncSubscribe(HotSpotMainState::hotSpotsList, onSuccess = { response ->
            SpotListLoadedLambda(dialog, this@HotSpotDetailPageFragment).invoke(this, response)
            SpotBottomViewHolder.ResponseHandler(bottom).invoke(this, response)
            // The spot of the page's word (in the list, else one made for the word) becomes the one shown,
            // unless one already is.
            HotSpotMainViewModel.SearchResponseHandler(mainViewModel).invoke(response)
        })
        mainViewModel.selectSubscribe(HotSpotMainState::isDialogShowing) { showing ->
            withState(mainViewModel, PanelDialogStateLambda(PanelStateCallback(this@HotSpotDetailPageFragment)))
            // The bottom bar's words turn again once the list is closed.
            if (!showing) switcher.handleClick(false)
        }
        primaryHolder = SpotInfoAndBarrageViewHolder(this, view.findViewById(R.id.spot_info_primary))
        secondaryHolder = SpotInfoAndBarrageViewHolder(this, view.findViewById(R.id.spot_info_secondary))
        primaryHolder.bind(this)
        if (HotSpotSlidePanelAb.useSlidePanel()) bindSlidePanel(view.findViewById(R.id.hot_spot_slide_container))
        AwemeChangeCallBack.observe(activity, this, HotSpotAwemeChangeListener(this, Ref.ObjectRef(), Ref.ObjectRef(), view))
        AwemeChangeCallBack.observe(activity, this, object : AwemeChangeCallBack.AwemeChangeListener {
            override fun onAwemeChanged(aweme: Aweme?) {
                // The video last seen in its spot, where the spot picks up when shown again.
                mainViewModel.withState(HotSpotMainViewModel.LastIndexUpdate(aweme))
            }
        })

        val word = param.hotSearch
        mainViewModel.fetchHotSpotList(HotSearchRequest(keyword = word ?: ""))
        if (!word.isNullOrEmpty()) mainViewModel.switchSpot(word, null)
        withState(mainViewModel, EnterTrendingDetailLambda(this))
    }

    /** Builds the slide panel in container: it lists the spots loaded and shows while showSlide is set. */
    private fun bindSlidePanel(container: ViewGroup) {
        layoutInflater.inflate(R.layout.hot_spot_slide_panel, container, true)
        val panel = SpotSlidePanel(this, container)
        panel.onBindView()
        slidePanel = panel
        container.visibility = View.VISIBLE
        mainViewModel.onSlideShown = { panel.isExpanded = true; panel.logVisibleItems() }
        mainViewModel.onSlideHidden = { panel.isExpanded = false }
        mainViewModel.asyncSubscribe(HotSpotMainState::hotSpotsList, onSuccess = { SpotSlidePanel.SearchListHandler(panel).invoke(this, it) })
    }

    /** Whether the sheet of all spots shows. */
    fun isTrendingShowing(): Boolean = hotSpotListDialog?.isShowing == true

    /** Stops (or lets again) the pager from being swiped to another video. */
    fun setSlideLock(lock: Boolean) {
        view?.findViewById<VerticalViewPager>(R.id.feed_pager)?.isScrollEnabled = !lock
    }

    fun dismissSlide() {
        mainViewModel.setState(HotSpotMainViewModel.ClearStateReducer)
        mainViewModel.dispatchSlide()
    }

    override fun onResume() {
        super.onResume()
        withState(mainViewModel, VisibilityEventLambda(VisibilityCallback(this), true))
    }

    override fun onPause() {
        withState(mainViewModel, VisibilityEventLambda(VisibilityCallback(this), false))
        super.onPause()
    }

    override fun onDestroyView() {
        hotSpotListDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        const val ARG_FROM_HOME_PAGE = "from_home_page"
    }
}
