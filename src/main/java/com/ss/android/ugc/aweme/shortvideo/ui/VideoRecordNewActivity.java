package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.als.AlsLogicContainer;
import com.bytedance.als.ApiCenter;
import com.bytedance.als.ObservableValue;
import com.bytedance.als.dsl.ComponentDescriptor;
import com.bytedance.als.dsl.DslLogicContainer;
import com.bytedance.creativex.recorder.filter.panel.FilterPanelContract;
import com.bytedance.creativex.recorder.filter.panel.FilterPanelUiComponent;
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel;
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent;
import com.bytedance.creativex.recorder.filter.core.FilterLogicComponent;
import com.bytedance.creativex.recorder.filter.core.FilterRecorder;
import com.bytedance.creativex.recorder.filter.indicator.FilterIndicatorLogicComponent;
import com.bytedance.creativex.recorder.filter.swipe.FilterSwipeLogicComponent;
import com.bytedance.creativex.recorder.filter.swipe.SwipeView;
import com.bytedance.creativex.recorder.gesture.GestureComponent;
import com.bytedance.creativex.recorder.gesture.RecordGestureLogicComponent;
import com.bytedance.objectcontainer.ComponentProvider;
import com.bytedance.objectcontainer.ObjectContainer;
import com.bytedance.objectcontainer.ObjectContainerBuilder;
import com.bytedance.scene.NavigationSceneUtils;
import com.bytedance.scene.navigation.NavigationScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.experiment.EnableQuickShootExperiment;
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp;
import com.ss.android.ugc.aweme.record.FilterIndicatorProvider;
import com.ss.android.ugc.aweme.record.RecordCommonComponentProvider;
import com.ss.android.ugc.aweme.record.LightCameraToolbarComponentFactory;
import com.ss.android.ugc.aweme.record.RecordGestureLogicComponentFactory;
import com.ss.android.ugc.aweme.record.RecordSpeedComponentProvider;
import com.ss.android.ugc.aweme.record.RecordToolbarComponentFactory;
import com.ss.android.ugc.aweme.record.ToolbarComponentProvider;
import com.ss.android.ugc.aweme.shortvideo.PlanC;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyLogicFactory;
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyLogicComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraLogicComponent;
import com.ss.android.ugc.aweme.story.FilterComponentFactory;
import com.ss.android.ugc.aweme.story.FilterDataInitializer;
import com.ss.android.ugc.aweme.story.FilterSwipeComponentFactory;
import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedApi;
import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent;
import com.ss.android.ugc.gamora.recorder.speed.SpeedApi;
import com.ss.android.ugc.gamora.recorder.speed.SpeedComponent;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseToolbarLogicComponent;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView;
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarViewModel;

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

    public void updateLiveMode(boolean live, boolean animate) {
        liveMode = live;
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
        shortVideoContext.shootWay = getIntent().getStringExtra("shoot_way");
        shortVideoViewModel().shortVideoContext = shortVideoContext;
        planCScene = new PlanC();
        addFragment();
        commitFragment();
        // The record logic components, reached through the activity's ApiCenter and container.
        recordLogic = new DslLogicContainer(this);
        AlsLogicContainer logic = recordLogic.getLogicContainer();
        logic.getContainer().registerInstance(FragmentActivity.class, null, this);
        logic.getContainer().registerInstance(AppCompatActivity.class, null, this);
        logic.getComponentRegistry().bind(AwemeCameraCoreComponent.class, new CameraComponentFactory())
                .alias(CameraComponent.class).alias(CameraApiComponent.class);
        logic.getComponentClasses().add(AwemeCameraCoreComponent.class);
        logic.getComponentRegistry().bind(DMTRecordControlComponent.class, new RecordControlComponentFactory())
                .alias(RecordControlApi.class);
        logic.getComponentClasses().add(DMTRecordControlComponent.class);
        // The filters: their logic (sources, current filter, what the camera shows) and the swipe
        // between neighbouring filters.
        logic.getComponentRegistry().bind(FilterLogicComponent.class, new FilterComponentFactory(new ComponentDescriptor(),
                new FilterLogicComponent.Callback() { }, FilterDataInitializer.INSTANCE, () -> true))
                .alias(FilterApiComponent.class).alias(FilterRecorder.class);
        logic.getComponentClasses().add(FilterLogicComponent.class);
        logic.getComponentRegistry().bind(FilterSwipeLogicComponent.class, new FilterSwipeComponentFactory(new ComponentDescriptor()))
                .alias(SwipeView.class);
        logic.getComponentClasses().add(FilterSwipeLogicComponent.class);
        // The filter indicator: each switch shows the filter's name in the record root's panel container.
        logic.getComponentRegistry().bind(FilterIndicatorLogicComponent.class,
                new FilterIndicatorProvider(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()));
        logic.getComponentClasses().add(FilterIndicatorLogicComponent.class);
        // The filter panel, as the registrar binds it: built by FilterPanelFactory in the root's panel container.
        logic.getComponentRegistry().bind(FilterPanelUiComponent.class,
                new RecordCommonComponentProvider(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()));
        logic.getComponentRegistry().bind(FilterPanelViewModel.class, new ComponentProvider() {
            @Override
            public Object provide(ObjectContainer container) {
                return container.get(FilterPanelUiComponent.class).provideApi();
            }
        }).alias(FilterPanelContract.class);
        logic.getComponentClasses().add(FilterPanelUiComponent.class);
        // The gestures on the record root's gesture layout: taps, touch focus and pinch zoom to the
        // camera, swipes to the filter swipe. The factory makes it from the logic container; the
        // outer container it also takes goes unused, so an empty one is given.
        logic.getComponentRegistry().bind(RecordGestureLogicComponent.class,
                new RecordGestureLogicComponentFactory(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()))
                .alias(GestureComponent.class);
        logic.getComponentClasses().add(RecordGestureLogicComponent.class);
        // The speed component, as the registrar binds it: the speed panel's visibility, the speed bar's offset.
        logic.getComponentRegistry().bind(RecordSpeedComponent.class,
                new RecordSpeedComponentProvider(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()))
                .alias(SpeedApi.class).alias(RecordSpeedApi.class).alias(SpeedComponent.class);
        logic.getComponentClasses().add(RecordSpeedComponent.class);
        // The beauty logic: the beauty set on the camera, the filter's beauty level, face detection.
        logic.getComponentRegistry().bind(RecordBeautyLogicComponent.class, BeautyLogicFactory.INSTANCE);
        logic.getComponentClasses().add(RecordBeautyLogicComponent.class);
        // The record toolbar, chosen as RecordComponentRegistrar chooses it: the UI adjustment
        // experiment's story toolbar, else quick shoot's light-camera one, else the plain toolbar
        // (the page's ToolbarView). Its items read the shoot's context from the container.
        logic.getContainer().registerInstance(ShortVideoContext.class, null, shortVideoContext);
        if (RecordPageUiAdjustmentExp.INSTANCE.isExpOpen()) {
            logic.getComponentRegistry().bind(StoryBaseToolbarLogicComponent.class,
                    new RecordToolbarComponentFactory(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()))
                    .alias(ToolbarViewModel.class).alias(ToolbarView.class);
            logic.getComponentClasses().add(StoryBaseToolbarLogicComponent.class);
        } else if (EnableQuickShootExperiment.INSTANCE.isEnable()) {
            logic.getComponentRegistry().bind(StoryBaseToolbarLogicComponent.class,
                    new LightCameraToolbarComponentFactory(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()))
                    .alias(ToolbarViewModel.class).alias(ToolbarView.class);
            logic.getComponentClasses().add(StoryBaseToolbarLogicComponent.class);
        } else {
            logic.getComponentRegistry().bind(ToolbarLogicComponent.class,
                    new ToolbarComponentProvider(new ComponentDescriptor(), planCScene, new ObjectContainerBuilder().build()))
                    .alias(ToolbarView.class);
            logic.getComponentClasses().add(ToolbarLogicComponent.class);
        }
        recordLogic.attach();
        // The camera's opening is the page's first frame: it goes out on the event bus, and adds the
        // record root then if it still waits for it.
        ((ObservableValue) apiCenterLazy.getValue().get(CameraLogicComponent.class).cameraOpenState())
                .observe(this, new VideoRecordLambda3(this));
        // Once the page is laid out, beauty (when on) turns face detection on.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new VideoRecordLayoutListener(this));
    }

    /** The apis of the page's components: its ApiCenter. */
    public ApiCenter getComponentApi() {
        return apiCenterLazy.getValue();
    }

    /** The record control of this screen, found through its ApiCenter. */
    public RecordControlApi getRecordControlApi() {
        return apiCenterLazy.getValue().get(RecordControlApi.class);
    }
}
