/*
 * Builds and runs the recorder's bottom tab strip. TabManager turns the given BottomTab list into
 * tab items, and their content scenes and a RecordBottomTabScene are attached to the parent
 * GroupScene. Public API calls such as setTabIndex, setTabType, postTabIndex and setTabsVisible
 * only write into value holders, and observers registered in create() apply those values to the
 * tab scene, which they look up by tag. Recording-state, stop/start and camera show-tab signals
 * all feed tabsVisible, while tab-change events come back through eventHolder to be logged.
 * create() must run before the other calls, because recordEnv is set there; in liveOnly mode with
 * a matching tab it returns before any of these observers are registered.
 */
package com.ss.android.ugc.gamora.recorder.bottom

import android.text.TextUtils
import com.bytedance.als.DistinctValueHolder
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.als.SafeLiveData
import com.bytedance.als.ValueHolder
import com.bytedance.framwork.core.sdklib.util.CollectionUtils
import com.bytedance.ies.dmt.ui.toast.ToastMaker
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.setting.EnableShoot3Min
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.EventHandler as ToolEventDispatcher
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.live.LiveEntranceHelper as LiveEffectController
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.OptionPickerParams
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShowTabsEvent
import com.ss.android.ugc.aweme.tools.RecordState as RecordProgressEvent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.aweme.tools.UiEvent as ToolEvent
import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.gamora.recording.RecordingContext
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StoryBaseRecordBottomTabComponent(
    parentScene: GroupScene,
    diContainer: ObjectContainer,
    bottoms: List<BottomTab>
) : LogicComponent(), BaseJediView, ContainerApi,
    BottomTabApiComponent {

    private val container = diContainer

    private val bottoms = bottoms

    /**
     * The component is its own API, so provideApi hands out this same instance.
     */
    private val componentApi: BottomTabApiComponent = this
    override fun provideApi() = componentApi

    /**
     * Each of these delegates calls containerLazy.get() on every property read and casts the
     * result, so a container entry of the wrong type throws ClassCastException at the first
     * access, not at construction.
     */
    private class CameraApiComponentDelegate(private val containerLazy: ContainerLazy<*>) :
        ReadOnlyProperty<Any, CameraApiComponent> {
        override fun getValue(thisRef: Any, property: KProperty<*>): CameraApiComponent {
            return containerLazy.get() as CameraApiComponent
        }
    }

    private class RecordControlApiDelegate(private val containerLazy: ContainerLazy<*>) :
        ReadOnlyProperty<Any, RecordControlApi> {
        override fun getValue(thisRef: Any, property: KProperty<*>): RecordControlApi {
            return containerLazy.get() as RecordControlApi
        }
    }

    private class ShortVideoContextDelegate(private val containerLazy: ContainerLazy<*>) :
        ReadOnlyProperty<Any, ShortVideoContext> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
            return containerLazy.get() as ShortVideoContext
        }
    }

    private class ControlProgressApiDelegate(private val containerLazy: ContainerLazy<*>) :
        ReadOnlyProperty<Any, RecordProgressView> {
        override fun getValue(thisRef: Any, property: KProperty<*>): RecordProgressView {
            return containerLazy.get() as RecordProgressView
        }
    }

    /**
     * Properties initialize in declaration order, and getDiContainer() returns container, so
     * container must stay declared above these initializers or they would read it before it is
     * assigned.
     */
    private val planCUIApi = getDiContainer().get(PlanCUIApiComponent::class.java)
    val cameraApiComponent by CameraApiComponentDelegate(
        getDiContainer().getLazy(
            CameraApiComponent::class.java,
            null
        )
    )
    private val recordControlApi by RecordControlApiDelegate(
        getDiContainer().getLazy(
            RecordControlApi::class.java,
            null
        )
    )
    val shortVideoContext by ShortVideoContextDelegate(
        getDiContainer().getLazy(
            ShortVideoContext::class.java,
            null
        )
    )
    private val controlProgressApiComponent by ControlProgressApiDelegate(
        getDiContainer().getLazy(
            RecordProgressView::class.java,
            null
        )
    )
    /**
     * Assigned only in create(); addTab and getRecordEnv read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordEnv: RecordingContext
    /**
     * The same holder is given to tabManager.init, observed in create() as eventLiveData and
     * returned by getTabChangeEvent.
     */
    private val eventHolder = ValueHolder<BottomTabEvent>()
    private val eventLiveData: SafeLiveData<BottomTabEvent> = eventHolder
    private val parentScene = parentScene
    private val tabManager = TabManager()
    private val tabsVisible = ValueHolder<Boolean>()

    @Suppress("unused")
    private val tabsEnabled = ValueHolder<Boolean>()
    /**
     * Starts at null; RecordModeObserver ignores null, so nothing happens until postTabIndex
     * stores a value.
     */
    private val tabIndexHolder = DistinctValueHolder<Int?>(null)
    private val modeHolder = ValueHolder<Int>()
    private val stateHolder = ValueHolder<Int>()
    /**
     * Built during construction, which already reads shortVideoContext through its delegate and
     * calls planCUIApi.bottomTabConfig().
     */
    private val tabScene = RecordBottomTabScene(
        shortVideoContext,
        tabManager,
        planCUIApi.bottomTabConfig()
    )

    /**
     * Keeps the isDefault selection in create() to a single run for this instance.
     */
    private var initialized = false

    /**
     * Created on the first onEvent call; LazyThreadSafetyMode.NONE adds no locking around that
     * creation.
     */
    private val eventHandler = lazy(LazyThreadSafetyMode.NONE) {
        ToolEventDispatcher(
            cameraApiComponent,
            shortVideoContext, getDiContainer()
        )
    }
    override fun create() {
        super.create()
        // The !! throws if the parent scene yields no object under "record_env_context"; recordEnv
        // has to be set before tabManager.init, which takes it.
        recordEnv = parentScene.H().a<RecordingContext>("record_env_context")!!
        tabManager.init(recordEnv, bottoms, eventHolder)
        val tabs = tabManager.tabItems
        // A preset tab is looked for only in liveOnly mode, by matching each tag against the
        // string of resource 2131567367; in every other case the full setup path runs.
        val defaultTabItem = if (shortVideoContext.liveOnly) {
            tabs.firstOrNull {
                it.info.tag == StringResUtils.getString(2131567367)
            }
        } else {
            null
        }
        // liveOnly path: only this tab gets a visibility observer, and it is selected without
        // smooth scrolling.
        if (defaultTabItem != null) {
            observeVisibility(parentScene, defaultTabItem)
            // Both steps depend on the tab having a content scene; each uses container id
            // 2131173258.
            defaultTabItem.contentScene?.also {
                com.bytedance.scene.ktx.a.a(parentScene, 2131173258, tabScene, "RecordBottomTabScene")
                parentScene.add(2131173258, it, it.getSceneTag())
            }
            selectTab(parentScene, defaultTabItem, false)
            tabManager.onInitialTabSelected()
            // The remaining tabs and observers are not set up in this case.
            return
        } else {
            // Normal path: every tab content scene is handed to the ktx helper for container
            // 2131173258 before tabScene is added to that same container.
            tabs.forEach {
                it.contentScene?.also {
                    com.bytedance.scene.ktx.a.a(parentScene, 2131173258, it, it.getSceneTag())
                }
            }
            parentScene.add(2131173258, tabScene, "RecordBottomTabScene")
            tabs.forEach {
                observeVisibility(parentScene, it)
            }
            tabsVisible.observe(parentScene, TabSceneVisibilityObserver(parentScene))
            // Without this observer, values written by postTabIndex are stored but nothing reacts
            // to them.
            if (LiveEffectController.getInstance().shouldObserveLiveHint(shortVideoContext.liveParams, hasRecordLiveTab())) {
                tabIndexHolder.observe(parentScene, RecordModeObserver(parentScene))
            }
            if (!initialized) {
                initialized = true
                // The first tab flagged isDefault wins; if none is flagged, no tab is selected at
                // startup.
                val selected = tabs.firstOrNull { it.info.isDefault }
                if (selected != null) {
                    selectTab(parentScene, selected, false)
                    tabManager.onInitialTabSelected()
                }
            }
        }
        // Reacts to tab switches emitted through eventHolder: it derives a record mode, may warn
        // about an unfinished publish task, logs the mode change, and restores the progress view.
        eventLiveData.observe(this@StoryBaseRecordBottomTabComponent, object : Observer<BottomTabEvent> {

            override fun onChanged(event: BottomTabEvent) {

                // The condition holds, so enterFrom becomes the recordMode of the last tab whose
                // name matches event.toTab, or "" when no tab matches.
                val enterFrom = if (TextUtils.equals("", "")) {
                    var tabId = ""
                    for (item in tabManager.tabItems) {
                        if (TextUtils.equals(event.toTab as CharSequence, item.info.tag)) {
                            tabId = item.info.recordMode
                        }
                    }
                    tabId
                } else {
                    ""
                }

                // Example: with EnableShoot3Min on, maxVideoDuration is "video_180"; a switch to a
                // tab whose recordMode is "video_60" skips the task check but logs
                // change_record_mode with to_status "video_60", while "video_15" runs the task
                // check and is not logged.
                if (!TextUtils.equals(enterFrom, "")) {
                    // The !! throws if no activity is obtained from the parent scene.
                    val activity = com.bytedance.scene.ktx.b.a(parentScene)!!
                    val maxVideoDuration = if (EnableShoot3Min.getValue()) "video_180" else "video_60"
                    if (TextUtils.equals(enterFrom, maxVideoDuration) || TextUtils.equals(enterFrom, "video_15")) {
                        PublishManager.inst().currentTask?.let {
                            if (!it.isFinished) {
                                // Only a current publish task that is not finished triggers the
                                // toast and the warning event with toast_type "8".
                                ToastMaker.makeNegative(activity, 2131565802).show()
                                EventLogger.onEvent(
                                    "show_task_activity_warn_toast",
                                    EventMapBuilder.create()
                                        .put("toast_type", "8")
                                        .put("task_id", it.taskId).params
                                )
                            }
                        }
                    }
                    if ("video_15" != enterFrom) {
                        EventLogger.onEvent(
                            "change_record_mode",
                            EventMapBuilder.create()
                                .put("creation_id", shortVideoContext.creationId)
                                .put("shoot_way", shortVideoContext.shootWay)
                                .put("draft_id", shortVideoContext.draftId)
                                .put("enter_from", "video_shoot_page").put("to_status", enterFrom).params
                        )
                    }
                }

                // Fires only when leaving the tab whose tag equals that resource string for a
                // different tab; the progress view is then shown again.
                if (TextUtils.equals(event.fromTab, parentScene.y().getString(2131567367))
                    && !TextUtils.equals(
                        event.toTab as CharSequence,
                        parentScene.y().getString(2131567367)
                    )
                ) {
                    controlProgressApiComponent.setVisible(true)
                }
            }
        })
        // A state with no segments and zero duration counts as nothing recorded; tabs reappear
        // then only if the recorder is idle and the context does not hide them. Any recorded
        // content hides them, and a null state is ignored.
        recordControlApi.getRecordState().observe(this@StoryBaseRecordBottomTabComponent, object : Observer<RecordProgressEvent?> {

            override fun onChanged(bubbleEvent: RecordProgressEvent?) {
                bubbleEvent?.apply {
                    if (segments.isEmpty() && duration == 0L) {
                        if (!shortVideoContext.shouldHideBottomTab() && isIdle) {
                            setTabsVisible(true)
                        }
                    } else {
                        setTabsVisible(false)
                    }

                }

            }
        })

        // Forwards setTabIndex values to the tab scene; the !! on the looked-up scene is evaluated
        // before index ?: return, so even a null value needs the scene to exist.
        modeHolder.observe(this@StoryBaseRecordBottomTabComponent, object : Observer<Int?> {

            override fun onChanged(index: Int?) {
                val scene = parentScene.findSceneByTag<RecordBottomTabScene>(RecordBottomTabScene.TAG)
                scene!!.setTabIndex(index ?: return)
            }
        })

        // Forwards setTabType values the same way, with the same evaluation order for null.
        stateHolder.observe(this@StoryBaseRecordBottomTabComponent, object :
            Observer<Int?> {

            override fun onChanged(state: Int?) {
                val scene = parentScene.findSceneByTag<RecordBottomTabScene>(RecordBottomTabScene.TAG)
                scene!!.setTabType(state ?: return)
            }
        })

        // After a stop, tabs come back only when the recorded duration is 0 and the context does
        // not hide the bottom tab.
        recordControlApi.stopData.observe(this, object : Observer<Unit?> {
            override fun onChanged(t: Unit?) {
                if (shortVideoContext.getRecordedDuration() > 0L || shortVideoContext.shouldHideBottomTab()) {
                    return
                }
                setTabsVisible(true)
            }
        })
        recordControlApi.recordStartedData.observe(this, object : Observer<Unit?> {
            override fun onChanged(t: Unit?) {
                setTabsVisible(false)
            }

        })
        // Each camera option-picker state is passed straight to tabScene.updateCameraMode.
        cameraApiComponent.optionPickerEvents().observe(this, object : Observer<OptionPickerParams> {
            override fun onChanged(t: OptionPickerParams) {
                tabScene.updateCameraMode(t.state)
            }

        })
        cameraApiComponent.showTabsEvents().observe(this, object : Observer<ShowTabsEvent> {
            override fun onChanged(t: ShowTabsEvent) {
                if (t.show) {
                    // && binds tighter than ||, so force = true shows the tabs even with recorded
                    // footage; without force, a duration of 0 and no hide flag are both required.
                    if (t.force || shortVideoContext.getRecordedDuration() == 0L && !shortVideoContext.shouldHideBottomTab()) {
                        setTabsVisible(true)
                    }
                } else {
                    setTabsVisible(false)
                }
            }

        })
    }

    /**
     * The first call here builds the dispatcher from the camera API, the context and the
     * container.
     */
    override fun onEvent(tabEvent: ToolEvent) {
        eventHandler.value.onEvent(tabEvent)
    }

    /**
     * Read by RecordModeObserver: -1 selects the tab matching the resource string, while 1 and 2
     * show hints.
     */
    override fun postTabIndex(tabIndex: Int) {
        tabIndexHolder.setValue(tabIndex)
    }

    /**
     * Needs recordEnv, so it can only be used after create().
     */
    override fun addTab(position: Int, item: BottomTab, index: Int) {
        val scene = parentScene
        val recordEnv = recordEnv

        val tabs = tabManager.tabItems
        // A tab whose tag already exists is skipped; createBottomTab(recordEnv) is called here
        // only to learn the new tag.
        if (tabs.firstOrNull { it.info.tag == item.createBottomTab(recordEnv).tag } != null) {
            return
        }
        val tabItem = tabManager.insertTab(recordEnv, position, item)
        observeVisibility(scene, tabItem)
        val tabRecordScene = tabItem.contentScene
        if (tabRecordScene != null) {
            com.bytedance.scene.ktx.a.a(scene, 2131173258, tabRecordScene, tabRecordScene.getSceneTag())
        }
        // A default tab is not selected at once: a ScrollToTabRunnable is passed to the ktx helper
        // together with 500L, and its run() selects the tab with smooth scrolling.
        if (tabItem.info.isDefault) {
            com.bytedance.scene.ktx.b.a(scene, ScrollToTabRunnable(scene, tabItem, this, item, position), 500L)
        }
    }

    override fun selectTab(tag: String) {
        tabManager.selectTab(tag)
    }

    override fun setTabIndex(index: Int) {
        modeHolder.setValue(index)
    }

    override fun getTabChangeEvent(): SafeLiveData<BottomTabEvent> {
        return eventLiveData
    }

    override fun setTabType(state: Int) {
        stateHolder.setValue(state)
    }

    override fun getTabCount(): Int {
        return tabManager.tabItems.size
    }

    override fun getDiContainer(): ObjectContainer {
        return container
    }

    override fun getCurrentTag(): String {
        return tabManager.getCurrentTag()
    }

    /**
     * Scans every tab, and the last one whose content scene tag is "RecordLiveScene" sets the
     * result; an empty list or no such tab gives false.
     */
    override fun hasRecordLiveTab(): Boolean {
        return if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            false
        } else {
            var liveShouldShow = false
            tabManager.tabItems.forEach {
                if ("RecordLiveScene" == it.contentScene?.getSceneTag()) {
                    liveShouldShow = it.contentScene!!.isLiveTabEnabled()
                }
            }
            liveShouldShow
        }
    }

    /**
     * Same scan as hasRecordLiveTab, reporting isLiveRecording() of the last matching tab.
     */
    override fun isRecordLiveTabRecording(): Boolean {
        return if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            false
        } else {
            var liveShow = false
            tabManager.tabItems.forEach {
                if ("RecordLiveScene" == it.contentScene?.getSceneTag()) {
                    liveShow = it.contentScene!!.isLiveRecording()
                }
            }
            liveShow
        }
    }

    /**
     * Same scan, reporting isLiveActive() of the last matching tab.
     */
    override fun isRecordLiveTabActive(): Boolean {
        return if (CollectionUtils.isEmpty(tabManager.tabItems)) {
            false
        } else {
            var isBanEntry = false
            tabManager.tabItems.forEach {
                if ("RecordLiveScene" == it.contentScene?.getSceneTag()) {
                    isBanEntry = it.contentScene!!.isLiveActive()
                }
            }
            isBanEntry
        }
    }

    /**
     * The sign is flipped, so an offset of 40 sets translationY to -40 and moves the bar up 40 px;
     * nothing happens if the view is null.
     */
    override fun setDockBarOffset(offset: Int) {
        tabScene.view?.translationY = -offset.toFloat()
    }

    /**
     * Only the bottom padding is replaced and the other three sides are kept; tabs without a
     * content scene or view are skipped.
     */
    override fun setDockBarPadding(padding: Int) {
        tabManager.tabItems.forEach { item ->
            item.contentScene?.view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, padding) }
        }
    }

    override fun getRecordEnv(): RecordingContext {
        return recordEnv
    }

    /**
     * Observed by TabSceneVisibilityObserver once create() has taken the normal path.
     */
    fun setTabsVisible(visible: Boolean) {
        tabsVisible.setValue(visible)
    }

    /**
     * Drives one tab's content scene from its visible flag; a null value or a missing content
     * scene is ignored. The host activity is cast to VideoRecordNewActivity, which throws
     * ClassCastException for any other host.
     */
    private fun observeVisibility(scene: GroupScene, item: TabItem) {
        item.visible.observe(scene.A(), object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                val visible = value ?: return
                val tabRecordScene = item.contentScene
                if (tabRecordScene == null) {
                    return
                }
                if (visible) {
                    // For "RecordLiveScene", live mode is switched on only if live has not
                    // started; otherwise liveTabPending is set. If the live tab is enabled and
                    // active, -1 is posted so RecordModeObserver selects it.
                    if (tabRecordScene.getSceneTag() == "RecordLiveScene") {
                        if (!tabRecordScene.isLiveStarted()) {
                            (scene.activity as VideoRecordNewActivity).updateLiveMode(true, false)
                        } else {
                            (scene.activity as VideoRecordNewActivity).liveTabPending = true
                        }
                        if (hasRecordLiveTab() && isRecordLiveTabActive()) {
                            postTabIndex(-1)
                        }
                    }
                    // On show, the scene is shown before onTabShown is called; on hide,
                    // onTabHidden runs before the scene is hidden.
                    scene.show(tabRecordScene)
                    tabRecordScene.onTabShown()
                } else {
                    // Live mode is switched off on hide only if live has not started.
                    if (tabRecordScene.getSceneTag() == "RecordLiveScene"
                        && !tabRecordScene.isLiveStarted()
                    ) {
                        (scene.activity as VideoRecordNewActivity).updateLiveMode(false, true)
                    }
                    tabRecordScene.onTabHidden()
                    scene.hide(tabRecordScene)
                }
            }
        })
    }

    /**
     * Passes RecordBottomTabScene.TAG to ktx helper a.a when true and to a.b when false.
     */
    class TabSceneVisibilityObserver(private val scene: GroupScene) : Observer<Boolean> {
        override fun onChanged(visible: Boolean) {
            if (visible) {
                com.bytedance.scene.ktx.a.a(scene, RecordBottomTabScene.TAG)
            } else {
                com.bytedance.scene.ktx.a.b(scene, RecordBottomTabScene.TAG)
            }
        }
    }

    /**
     * Values other than -1, 1 and 2 are ignored. For 1 and 2 the hint is shown only when the
     * current tab is not the one with that resource string, and each value uses a different hint
     * string. The !! throws if the tab scene is missing.
     */
    class RecordModeObserver(private val scene: GroupScene) : Observer<Int?> {
        override fun onChanged(index: Int?) {
            index?.let {
                val tabScene = scene.findSceneByTag<RecordBottomTabScene>(RecordBottomTabScene.TAG)!!
                when (index) {
                    -1 -> {
                        // Unlike the companion selectTab, this passes the result of indexOfTab
                        // without checking it against 0.
                        tabScene.selectTab(tabScene.indexOfTab(StringResUtils.getString(2131567367)), false, true)
                    }
                    1 -> {
                        if (StringResUtils.getString(2131567367) != tabScene.getCurrentTabName()) {
                            tabScene.showTabHint(StringResUtils.getString(2131567367), StringResUtils.getString(2131559750))
                        }
                    }
                    2 -> {
                        if (StringResUtils.getString(2131567367) != tabScene.getCurrentTabName()) {
                            tabScene.showTabHint(StringResUtils.getString(2131567367), StringResUtils.getString(2131567631))
                        }
                    }
                }
            }
        }
    }

    /**
     * Delayed from addTab; run() uses only scene and item.
     */
    class ScrollToTabRunnable(private val scene: GroupScene,
        private val item: TabItem,
        private val component: StoryBaseRecordBottomTabComponent,
        private val bottomTab: BottomTab,
        private val position: Int
    ) : Runnable {
        override fun run() {
            selectTab(scene, item, true)
        }

    }
    companion object {
        /**
         * Looks up the tab scene by TAG and throws if it is absent; a tag not present in the scene
         * gives a negative index, and then nothing is selected.
         */
        fun selectTab(scene: GroupScene, item: TabItem, smooth: Boolean) {
            scene.findSceneByTag<RecordBottomTabScene>(RecordBottomTabScene.TAG)!!.let {
                val index = it.indexOfTab(item.info.tag)
                if (index >= 0) {
                    it.selectTab(index, false, smooth)
                }
            }
        }
    }
}
