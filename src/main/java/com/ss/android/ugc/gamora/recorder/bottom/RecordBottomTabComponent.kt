/*
 * Drives the recorder's bottom tab bar. It takes its collaborators from the DI container, builds
 * tab items through TabManager, and hands their content scenes and a RecordBottomTabScene to the
 * parent GroupScene. After that it reacts to recording state. Host calls such as setTabsVisible,
 * setTabIndex and setTabType only post to live events. Observers registered in create apply those
 * posts to the scene found by the tag "RecordBottomTabScene", so create must run before the posts
 * have any effect. Tab changes are logged as record-mode switches, and starting or holding any
 * recording hides the tabs.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import android.text.TextUtils
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.als.Observer
import com.bytedance.framwork.core.sdklib.util.CollectionUtils
import com.bytedance.ies.dmt.ui.toast.ToastMaker
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerOwner
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.setting.EnableShoot3Min
import com.ss.android.ugc.aweme.shortvideo.EventHandler
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.live.LiveEntranceHelper
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.tools.UiEvent
import com.ss.android.ugc.aweme.utils.StringResUtils as ResourceHelper
import com.ss.android.ugc.gamora.recording.RecordingContext
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView

/**
 * The component is its own BottomTabHost, since both view and provideApi return this; bottoms is
 * kept as bottomTabs and only turned into tab items by TabManager.init in create.
 */
class RecordBottomTabComponent(val parentScene: GroupScene, private val diContainer: ObjectContainer, bottoms: List<BottomTab>) : LogicComponent(), BaseJediView, ObjectContainerOwner, BottomTabHost {
    val bottomTabs: List<BottomTab> = bottoms
    val view: BottomTabHost = this
    /**
     * Resolved eagerly at construction because tabScene below needs bottomTabConfig; the delegated
     * properties instead call ObjectContainerLazy.get on each read, though tabScene's construction
     * already reads shortVideoContext.
     */
    private val componentApi: PlanCUIApiComponent = getDiContainer().get(PlanCUIApiComponent::class.java)
    val cameraApiComponent: CameraApiComponent by CameraApiDelegate(getDiContainer().getLazy<CameraApiComponent>(CameraApiComponent::class.java, null))
    private val recordControlApi: RecordControlApi by RecordControlApiDelegate(getDiContainer().getLazy<RecordControlApi>(RecordControlApi::class.java, null))
    val shortVideoContext: ShortVideoContext by ShortVideoContextDelegate(getDiContainer().getLazy<ShortVideoContext>(ShortVideoContext::class.java, null))
    private val controlProgressApiComponent: RecordProgressView by ControlProgressApiDelegate(getDiContainer().getLazy<RecordProgressView>(RecordProgressView::class.java, null))
    /**
     * Assigned only in create, so getRecordEnv and addTab throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var recordEnv: RecordingContext
    /**
     * Given to TabManager.init as its event sink and exposed read-only through tabEventData and
     * getTabChangeEvent, which the observer in create also listens to.
     */
    private val tabEventLiveData = MutableLiveEvent<TabEvent>()
    private val tabEventData: LiveEvent<TabEvent> = tabEventLiveData
    private val tabManager = TabManager()
    /**
     * Carries setTabsVisible's argument unchanged, so true here means show; the observer in create
     * picks one of two scene helpers on it.
     */
    private val hideTabsLiveData = MutableLiveEvent<Boolean>()
    /**
     * Starts as null, which the hint observer ignores; -1 clears the hint, and 1 or 2 select one
     * of two hint texts.
     */
    private val indexLiveData = LiveState<Int?>(null)
    private val tabIndexLiveData = MutableLiveEvent<Int>()
    private val tabTypeLiveData = MutableLiveEvent<Int>()
    val tabScene = RecordBottomTabScene(shortVideoContext, tabManager, componentApi.bottomTabConfig())
    /**
     * Makes the second default-tab selection in create, together with onInitialTabSelected, happen
     * only on the first create.
     */
    private var initialized = false
    /**
     * Built without synchronization on the first onEvent call, so it must only be reached from one
     * thread.
     */
    private val eventHandler by lazy(LazyThreadSafetyMode.NONE) { EventHandler(cameraApiComponent, shortVideoContext, getDiContainer()) }

    override fun provideApi(): BottomTabHost {
        return view
    }

    /**
     * Ignores null values and tabs without a content scene. For a scene tagged "RecordLiveScene",
     * showing it sets liveTabPending when live has already started and otherwise calls
     * updateLiveMode(true, false). Hiding it calls updateLiveMode(false, true) only while live has
     * not started. onTabShown runs after the parent-scene call, and onTabHidden runs before it.
     */
    private fun observeTabVisibility(parentScene: GroupScene, tabItem: TabItem) {
        tabItem.visible.observe(parentScene.A(), Observer<Boolean> {
            if (it == null) {
                return@Observer
            }
            val tabScene = tabItem.contentScene
            if (tabScene == null) {
                return@Observer
            }
            if (it) {
                if (tabScene.getSceneTag() == "RecordLiveScene") {
                    val recordActivity = parentScene.l as VideoRecordNewActivity
                    when (tabScene.isLiveStarted()) {
                        true -> recordActivity.liveTabPending = true
                        else -> recordActivity.updateLiveMode(true, false)
                    }
                    if (hasRecordLiveTab() && isRecordLiveTabActive()) {
                        // Posting -1 makes the hint observer in create clear the hint once the
                        // live tab is present and active.
                        postTabIndex(-1)
                    }
                }
                parentScene.d(tabScene)
                tabScene.onTabShown()
            } else {
                if (tabScene.getSceneTag() == "RecordLiveScene" && !tabScene.isLiveStarted()) {
                    val recordActivity = parentScene.l as VideoRecordNewActivity
                    recordActivity.updateLiveMode(false, true)
                }
                tabScene.onTabHidden()
                parentScene.c(tabScene)
            }
        })
    }


    override fun create() {
        super.create()
        // The parent scene must supply "record_env_context"; the !! throws NullPointerException
        // otherwise.
        recordEnv = parentScene.H().a<RecordingContext>("record_env_context")!!
        // Must run before tabItems is read, because the tab items are built here from bottomTabs
        // and recordEnv.
        tabManager.init(recordEnv, bottomTabs, tabEventLiveData)
        val tabs = tabManager.tabItems
        // In live-only mode only the tab whose tag equals string 2131567367 is wired: it is
        // observed, attached and selected with immediately false. create then returns, so none of
        // the observers below are registered. If no tab has that tag, find yields null, the
        // condition is false and the normal path runs.
        if (shortVideoContext.liveOnly && tabs.find { it.info.tag == ResourceHelper.getString(2131567367) }?.also {
                    observeTabVisibility(parentScene, it)
                    it.contentScene?.let {
                        com.bytedance.scene.ktx.a.a(parentScene, 2131173258, tabScene, "RecordBottomTabScene")
                        parentScene.a(2131173258, it, it.getSceneTag())
                    }
                    switchTab(parentScene, it, false)
                    tabManager.onInitialTabSelected()
                } != null
        ) return

        // Every tab's content scene goes to the parent under its own tag and the same container id
        // as the bar scene; tabs without a content scene are skipped.
        tabs.mapNotNull {
            it.contentScene
        }.forEach {
            com.bytedance.scene.ktx.a.a(parentScene, 2131173258, it, it.getSceneTag())
        }
        parentScene.a(2131173258, tabScene, "RecordBottomTabScene")
        tabs.forEach {
            observeTabVisibility(parentScene, it)
        }
        hideTabsLiveData.observe(parentScene) {
            if (it) {
                com.bytedance.scene.ktx.a.a(parentScene, "RecordBottomTabScene")
            } else {
                com.bytedance.scene.ktx.a.b(parentScene, "RecordBottomTabScene")
            }
        }
        // The default tab is first selected with immediately true. On the first create, the block
        // below selects it again with immediately false and then notifies TabManager.
        tabs.find {
            it.info.isDefault
        }?.let {
            switchTab(parentScene, it)
        }
        // The hint observer exists only when LiveEntranceHelper asks for it. A hint is shown only
        // if the current tab name differs from string 2131567367, and values other than -1, 1 and
        // 2 do nothing.
        if (LiveEntranceHelper.getInstance().shouldObserveLiveHint(shortVideoContext.liveParams, hasRecordLiveTab())) {
            indexLiveData.observe(parentScene) {
                it?.let {
                    val tabScene = parentScene.findSceneByTag<RecordBottomTabScene>("RecordBottomTabScene")!!
                    if (it == -1) {
                        tabScene.hideTabHint(ResourceHelper.getString(2131567367))
                    } else {
                        if (ResourceHelper.getString(2131567367) != tabScene.getCurrentTabName()) {
                            if (it == 1) {
                                tabScene.showTabHint(ResourceHelper.getString(2131567367), ResourceHelper.getString(2131559750))
                            } else if (it == 2) {
                                tabScene.showTabHint(ResourceHelper.getString(2131567367), ResourceHelper.getString(2131567631))
                            }
                        }
                    }
                }
            }
        }
        if (!initialized) {
            initialized = true
            tabs.find { it.info.isDefault }?.let {
                switchTab(parentScene, it, false)
                tabManager.onInitialTabSelected()
            }
        }
        // toStatus ends up as the recordMode of the last tab whose tag equals toTab. If no tab
        // matches, it stays "" and nothing is logged or toasted.
        tabEventData.observe(this) { tabEvent ->
            var toStatus: String? = ""
            tabManager.tabItems.forEach {
                if (TextUtils.equals(tabEvent.toTab as CharSequence, it.info.tag)) {
                    toStatus = it.info.recordMode
                }
            }
            if (!TextUtils.equals(toStatus, "")) {
                val activity = com.bytedance.scene.ktx.b.a(parentScene)!!

                // The long-video mode to check depends on EnableShoot3Min. For example, with the
                // setting off, switching to a tab whose mode is "video_60" or "video_15" while
                // PublishManager has an unfinished task shows the toast and logs toast_type "8".
                val taskIdCheck = if (EnableShoot3Min.getValue()) {
                    "video_180"
                } else {
                    "video_60"
                }
                if (TextUtils.equals(toStatus, taskIdCheck) || TextUtils.equals(toStatus, "video_15")) {
                    val task = PublishManager.inst().currentTask
                    if (task != null && task.isFinished.not()) {
                        ToastMaker.makeNegative(activity, 2131565802).show()
                        EventLogger.onEvent("show_task_activity_warn_toast", EventMapBuilder.newBuilder().appendParam("toast_type", "8").appendParam("task_id", task.taskId).params)
                    }
                }
                EventLogger.onEvent("change_record_mode", EventMapBuilder.newBuilder()
                        .appendParam("creation_id", shortVideoContext.creationId)
                        .appendParam("shoot_way", shortVideoContext.shootWay)
                        .appendParam("draft_id", shortVideoContext.draftId)
                        .appendParam("enter_from", "video_shoot_page")
                        .appendParam("to_status", toStatus)
                        .params)
            }
            // Leaving the tab tagged with string 2131567367 for any other tab makes the progress
            // view visible again.
            if (TextUtils.equals(tabEvent.fromTab,
                            parentScene.y().getString(2131567367))
                    && TextUtils.equals(tabEvent.toTab as CharSequence,
                            parentScene.y().getString(2131567367))
                            .not()) {
                controlProgressApiComponent.setVisible(true)
            }
        }
        // An idle recording with no segments and zero duration shows the tabs unless
        // shouldHideBottomTab says otherwise. Any segment or nonzero duration hides them. An empty
        // recording that is not idle leaves them unchanged.
        recordControlApi.getRecordState().observe(this) {
            if (it != null) {
                if (it.segments.isEmpty() && it.duration == 0L) {
                    if (!shortVideoContext.shouldHideBottomTab() && it.isIdle) {
                        setTabsVisible(true)
                    }
                } else {
                    setTabsVisible(false)
                }
            }
        }
        recordControlApi.recordStartedData.observe(this) {
            setTabsVisible(false)
        }
        // Both index and type posts are applied to the bar scene found by tag, and the !! throws
        // if no scene carries that tag.
        tabIndexLiveData.observe(this) {
            val tabScene = parentScene.findSceneByTag<RecordBottomTabScene>("RecordBottomTabScene")!!
            tabScene.setTabIndex(it)
        }
        tabTypeLiveData.observe(this) {
            val tabScene = parentScene.findSceneByTag<RecordBottomTabScene>("RecordBottomTabScene")!!
            tabScene.setTabType(it)
        }
        // After a stop, the tabs come back only if nothing was recorded (duration at or below 0)
        // and they are not meant to be hidden.
        recordControlApi.stopData.observe(this) {
            if (shortVideoContext.getRecordedDuration() <= 0L && !shortVideoContext.shouldHideBottomTab()) {
                setTabsVisible(true)
            }
        }
        recordControlApi.getRecordEvent().observe(this) {
            setTabsVisible(false)
        }
        cameraApiComponent.getCameraModeEvent().observe(this) {
            tabScene.updateCameraMode(it.mode)
        }
        // A show request with force skips the duration and hide checks; without force it needs
        // zero recorded duration and shouldHideBottomTab false. A hide request always hides.
        cameraApiComponent.getTabsVisibilityEvent().observe(this) {
            if (it.show) {
                if (it.force || (shortVideoContext.getRecordedDuration() == 0L && !shortVideoContext.shouldHideBottomTab())) {
                    setTabsVisible(true)
                }
            } else {
                setTabsVisible(false)
            }
        }
    }

    /**
     * The result comes from the last tab whose content scene is tagged "RecordLiveScene" and says
     * whether live is enabled there. It is false for an empty list or when no such tab exists; the
     * two methods below follow the same rule for recording and active.
     */
    override fun hasRecordLiveTab(): Boolean {
        if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            return false
        }
        var hasRecordLiveTab = false
        for (tabItem in tabManager.tabItems) {
            if ("RecordLiveScene" == tabItem.contentScene?.getSceneTag()) {
                hasRecordLiveTab = tabItem.contentScene!!.isLiveTabEnabled()
            }
        }
        return hasRecordLiveTab
    }

    override fun isRecordLiveTabRecording(): Boolean {
        if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            return false
        }
        var isRecordLiveTabRecording = false
        for (tabItem in tabManager.tabItems) {
            if ("RecordLiveScene" == tabItem.contentScene?.getSceneTag()) {
                isRecordLiveTabRecording = tabItem.contentScene!!.isLiveRecording()
            }
        }
        return isRecordLiveTabRecording
    }

    override fun isRecordLiveTabActive(): Boolean {
        if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            return false
        }
        var isRecordLiveTabActive = false
        for (tabItem in tabManager.tabItems) {
            if ("RecordLiveScene" == tabItem.contentScene?.getSceneTag()) {
                isRecordLiveTabActive = tabItem.contentScene!!.isLiveActive()
            }
        }
        return isRecordLiveTabActive
    }


    /**
     * Takes effect only through the observer registered in create, which live-only mode never
     * registers.
     */
    fun setTabsVisible(isVisible: Boolean) {
        hideTabsLiveData.post(isVisible)
    }

    override fun setTabIndex(tabIndex: Int) {
        tabIndexLiveData.post(tabIndex)
    }

    override fun setTabType(tabType: Int) {
        tabTypeLiveData.post(tabType)
    }

    override fun selectTab(tag: String) {
        tabManager.selectTab(tag)
    }

    override fun onEvent(event: UiEvent) {
        eventHandler.onEvent(event)
    }

    /**
     * Sets the hint state directly instead of posting an event, so the latest index is kept as
     * state for the hint observer.
     */
    override fun postTabIndex(index: Int) {
        indexLiveData.setValue(index)
    }

    override fun getTabChangeEvent(): LiveEvent<TabEvent> {
        return tabEventData
    }

    override fun getTabCount(): Int {
        return tabManager.tabItems.size
    }

    override fun getCurrentTag(): String {
        return tabManager.getCurrentTag()
    }

    /**
     * The duplicate check builds a tab from bottomTab just to read its tag, and a tag already
     * present makes the call a no-op. A default tab's selection is wrapped in a Runnable passed
     * with 500L, not done inline.
     */
    override fun addTab(index: Int, bottomTab: BottomTab, step: Int) {
        if (tabManager.tabItems.find { it.info.tag == bottomTab.createBottomTab(recordEnv).tag } != null) {
            return
        }
        val tabItem = tabManager.insertTab(recordEnv, index, bottomTab)
        observeTabVisibility(parentScene, tabItem)
        tabItem.contentScene?.let {
            com.bytedance.scene.ktx.a.a(parentScene, 2131173258, it, it.getSceneTag())
        }
        if (tabItem.info.isDefault) {
            com.bytedance.scene.ktx.b.a(parentScene, Runnable {
                switchTab(parentScene, tabItem)
            }, 500L)
        }
    }

    /**
     * 在底部Tab栏中选中该Tab
     */
    private fun switchTab(parentScene: GroupScene, tabItem: TabItem, immediately: Boolean = true) {
        parentScene.findSceneByTag<RecordBottomTabScene>("RecordBottomTabScene")!!.let {
            // A tag the bar does not know gives a negative index and is ignored; the bar's
            // selectTab gets false as its second argument and immediately as its third.
            val index = it.indexOfTab(tabItem.info.tag)
            if (index >= 0) {
                it.selectTab(index, false, immediately)
            }
        }
    }

    /**
     * Moves the bar up by offset pixels, so an offset of 120 sets translationY to -120f; nothing
     * happens while the bar has no view.
     */
    override fun setDockBarOffset(offset: Int) {
        tabScene.view?.translationY = -offset.toFloat()
    }

    /**
     * Only the bottom padding changes; the other sides keep their current values, and tabs without
     * a content view are skipped.
     */
    override fun setDockBarPadding(padding: Int) {
        tabManager.tabItems.forEach { item ->
            item.contentScene?.view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, padding) }
        }
    }

    override fun getRecordEnv(): RecordingContext {
        return recordEnv
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }
}
