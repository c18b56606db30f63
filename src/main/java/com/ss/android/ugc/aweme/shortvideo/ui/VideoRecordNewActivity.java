package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.base.Strings;
import com.bytedance.als.ApiCenter;
import com.bytedance.als.ComponentRegistry;
import com.bytedance.als.LiveEvent;
import com.bytedance.als.ObservableValue;
import com.bytedance.als.dsl.ActivityResolver;
import com.bytedance.als.dsl.ComponentDescriptor;
import com.bytedance.als.dsl.DslLogicContainer;
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent;
import com.bytedance.creativex.recorder.filter.core.FilterLogicComponent;
import com.bytedance.creativex.recorder.filter.core.FilterRecorder;
import com.bytedance.creativex.recorder.filter.swipe.FilterSwipeLogicComponent;
import com.bytedance.creativex.recorder.filter.swipe.SwipeView;
import com.bytedance.objectcontainer.ObjectContainerBuilder;
import com.bytedance.scene.NavigationSceneUtils;
import com.bytedance.scene.navigation.NavigationScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.asve.recorder.view.ASCameraView;
import com.ss.android.ugc.aweme.common.ShareContext;
import com.ss.android.ugc.aweme.record.RecordComponentRegistrar;
import com.ss.android.ugc.aweme.shortvideo.PlanC;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent;
import com.ss.android.ugc.aweme.shortvideo.live.LiveEffectController;
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyLogicComponent;
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView;
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraLogicComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ExtendedCameraComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig;
import com.ss.android.ugc.aweme.story.BeautyComponentFactory;
import com.ss.android.ugc.aweme.story.FilterComponentFactory;
import com.ss.android.ugc.aweme.story.FilterDataInitializer;
import com.ss.android.ugc.aweme.story.FilterSwipeComponentFactory;
import com.ss.android.ugc.aweme.story.ShortVideoUiProvider;
import com.ss.android.ugc.aweme.story.EffectPlatformProvider;
import com.ss.android.ugc.aweme.story.StickerLogicComponentFactory;
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent;
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanel;
import com.ss.android.ugc.gamora.recorder.exit.ExitApi;
import com.ss.android.ugc.gamora.recording.RecordingContext;
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.RecordStickerLogicComponent;
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore;
import com.ss.android.ugc.tools.effect.platform.EffectDataHost;

import java.util.Arrays;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The record screen, the program's launcher. It hosts the record root scene (PlanC) through the
 * scene framework, and the record components through the activity's ApiCenter.
 */
public class VideoRecordNewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public final SafeHandler mainHandler = new SafeHandler(this);
    public final Lazy<ApiCenter> apiCenterLazy = LazyKt.lazy(new ApiCenterProvider(this));
    public PlanC planCScene;
    public ShortVideoContext shortVideoContext;
    public DslLogicContainer recordLogic;
    /** Live broadcasting is the host's service: the page only keeps whether it is in live mode, and
     * whether the live tab came up while its session was already under way. */
    public boolean liveMode;
    public boolean liveTabPending;

    /** Whether the record root still waits to be added: at the camera's first frame, or after a delay. */
    public boolean needAddFragment;
    public boolean pendingFragment;
    private NavigationScene recordNavigation;

    /** The camera preview the record gestures act on: its preview size and the engine's effect input. */
    public ASCameraView recorderHost;
    /** The view a gesture presenter made by the page binds: none, the gesture component's presenter
     * holds the record root's gesture layout. */
    public View gestureListener;

    /** The page's queued action: the work left for the camera until it opens, run now (a guess). */
    public void performAction() {
        getComponentApi().get(CameraLogicComponent.class).runCameraTask();
    }

    /** Tells the page of its activity's state: the record root, if it still waits, is added now (a guess). */
    public void onActivityState() {
        if (needAddFragment) {
            needAddFragment = false;
            addFragment();
            commitFragment();
        }
    }

    /** Hosts the record root scene (PlanC) through the scene framework, once. */
    public void addFragment() {
        if (recordNavigation == null) {
            recordNavigation = NavigationSceneUtils.setupWithActivity(this, PlanC.class, getIntent().getExtras(), new RecordSceneProvider(this));
        }
    }

    /** Carries out the fragment work that adding the record root queued, now. */
    public void commitFragment() {
        getSupportFragmentManager().executePendingTransactions();
    }

    /** The live shoot's effect: the app's one while the page is in live mode, else null. */
    public LiveEffectController liveEffectController;

    public void updateLiveMode(boolean live, boolean animate) {
        liveMode = live;
        liveEffectController = live ? LiveEffectController.getInstance() : null;
    }

    public ShortVideoContextViewModel shortVideoViewModel() {
        return ViewModelProviders.of(this).get(ShortVideoContextViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One session per screen: the caller's creation id and shoot way when it gives them.
        shortVideoContext = new ShortVideoContext();
        shortVideoContext.creationId = getIntent().getStringExtra("creation_id");
        if (shortVideoContext.creationId == null) {
            shortVideoContext.creationId = UUID.randomUUID().toString();
        }
        // No shoot way given: the empty one, as the record page's common parameters default it.
        shortVideoContext.shootWay = Strings.nullToEmpty(getIntent().getStringExtra("shoot_way"));
        shortVideoContext.shareContext = (ShareContext) getIntent().getSerializableExtra("extra_share_context");
        // The shoot's limit: the first of its durations, which the progress bar is drawn against.
        shortVideoContext.selectDuration(0);
        // Opened for a result (the router's openVideoRecordNewForResult): leaving answers the caller.
        shortVideoContext.forResult = getCallingActivity() != null;
        shortVideoViewModel().shortVideoContext = shortVideoContext;
        planCScene = new PlanC();
        // The session, the activity and the core components go into the activity's container: the
        // registrar's components and this page's logic container both resolve them from it.
        ObjectContainerBuilder activityContainer = ActivityResolver.of(this).getContainerBuilder();
        activityContainer.registerInstance(FragmentActivity.class, null, this);
        activityContainer.registerInstance(AppCompatActivity.class, null, this);
        activityContainer.registerInstance(ShortVideoContext.class, null, shortVideoContext);
        // The effect platform the record sticker logic loads and downloads stickers through.
        activityContainer.registerSingle(EffectDataHost.class, null, new EffectPlatformProvider());
        ComponentRegistry core = new ComponentRegistry(activityContainer);
        core.bind(AwemeCameraCoreComponent.class, new CameraComponentFactory())
                .alias(CameraComponent.class).alias(CameraApiComponent.class).alias(ExtendedCameraComponent.class);
        // The components' config, which the record control's binder holds.
        activityContainer.registerSingle(RecordComponentConfig.class, null, new ShortVideoUiProvider());
        core.bind(DMTRecordControlComponent.class, new RecordControlComponentFactory()).alias(RecordControlApi.class);
        // The filters: their logic (sources, current filter, what the camera shows) and the swipe
        // between neighbouring filters.
        core.bind(FilterLogicComponent.class, new FilterComponentFactory(new ComponentDescriptor(),
                new FilterLogicComponent.Callback() { }, FilterDataInitializer.INSTANCE, () -> true))
                .alias(FilterApiComponent.class).alias(FilterRecorder.class);
        core.bind(FilterSwipeLogicComponent.class, new FilterSwipeComponentFactory(new ComponentDescriptor())).alias(SwipeView.class);
        // The beauty logic: the beauty set on the camera, the filter's beauty level, face detection; the beauty
        // panel's changes go to it as RecordBeautyView.
        core.bind(RecordBeautyLogicComponent.class, new BeautyComponentFactory(new ComponentDescriptor())).alias(RecordBeautyView.class);
        // The record sticker logic, which the registrar's sticker panel and sticker dock read.
        core.bind(RecordStickerLogicComponent.class, new StickerLogicComponentFactory(new ComponentDescriptor()))
                .alias(StickerCoreApiComponent.class).alias(StickerCore.class);
        addFragment();
        commitFragment();
        // The record components (gesture, toolbar, speed, filter panel and indicator, sticker panel,
        // bottom tabs, ...) as the registrar chooses them; it builds the activity's container.
        // Its bottom tabs and reuse bar read the shoot's record context from the navigation's scope.
        RecordingContext recordEnv = new RecordingContext();
        recordEnv.setActivity(this);
        recordEnv.setShortVideoContext(shortVideoContext);
        recordEnv.setSourceTag("VideoRecordNewActivity");
        recordNavigation.H().a("record_env_context", recordEnv);
        new RecordComponentRegistrar().create(planCScene);
        recordLogic = new DslLogicContainer(this);
        recordLogic.getLogicContainer().getComponentClasses().addAll(Arrays.asList(AwemeCameraCoreComponent.class,
                DMTRecordControlComponent.class, FilterLogicComponent.class, FilterSwipeLogicComponent.class,
                RecordBeautyLogicComponent.class, RecordStickerLogicComponent.class));
        recordLogic.attach();
        recorderHost = apiCenterLazy.getValue().get(CameraComponent.class).getCameraView();
        // The record context's camera, which the bottom tabs bind when the components are created.
        recordEnv.setCameraApiComponent(apiCenterLazy.getValue().get(CameraComponent.class));
        // The exit component's exit: this page carries it out through its component config.
        apiCenterLazy.getValue().register(new RecordComponentConfig());
        ((LiveEvent) apiCenterLazy.getValue().get(ExitApi.class).getExitEvent()).observe(this, new ExitEventObserver(this));
        // The page's entry is logged at the camera's first frame; each speed chosen is logged.
        ((LiveEvent) apiCenterLazy.getValue().get(CameraLogicComponent.class).getFirstFrameEvent()).observe(this, new FirstFrameObserver(this));
        ((LiveEvent) getRecordControlApi().getSpeedChangeEvent()).observe(this, new SpeedChangeObserver(this));
        presenterState = new VideoRecordPresenterState(this);
        // The camera's opening is the page's first frame: it goes out on the event bus, and adds the
        // record root then if it still waits for it.
        ((ObservableValue) apiCenterLazy.getValue().get(CameraLogicComponent.class).cameraOpenState())
                .observe(this, new CameraOpenObserver(this));
        // Once the page is laid out, beauty (when on) turns face detection on.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new VideoRecordLayoutListener(this));
    }

    /** The apis of the page's components: its ApiCenter. */
    public ApiCenter getComponentApi() {
        return apiCenterLazy.getValue();
    }

    /** The record sticker logic, whose handlers the bottom tab observer looks through. */
    public StickerCoreApiComponent getStickerView() {
        return apiCenterLazy.getValue().get(StickerCoreApiComponent.class);
    }

    /** The record page's sticker panel, when the registrar made one. */
    public RecordStickerPanel recordPresenter() {
        return apiCenterLazy.getValue().getOrNull(RecordStickerPanel.class);
    }

    /** The record control core, to which the page's record events (stop, next) go. */
    public RecordControlCoreComponent getEventBus() {
        return apiCenterLazy.getValue().getOrNull(RecordControlCoreComponent.class);
    }

    /** The record control of this screen, found through its ApiCenter. */
    public RecordControlCoreComponent getRecordControlApi() {
        return (RecordControlCoreComponent) apiCenterLazy.getValue().get(RecordControlApi.class);
    }

    /** The page's record state as the sticker presenter and the record controls read it; its Next opens the editor. */
    public VideoRecordPresenterState presenterState;

    /** Whether the page's first frame has been reported (once per screen). */
    public boolean firstFrameReported;

    /** The filter logic, whose current filter the page's logs read. */
    public FilterRecorder filterApi() {
        return apiCenterLazy.getValue().get(FilterRecorder.class);
    }

    /** The page's stickers as its logs read them. */
    public RecordStickerApi stickerApi() {
        return new RecordStickerApi(getStickerView());
    }
}
