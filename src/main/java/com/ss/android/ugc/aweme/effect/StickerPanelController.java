/*
 * Turns effect-panel input into effects on the video and keeps the preview and timeline in step
 * with it. Picks posted to selectOpLiveData become EffectData values posted to effectLiveData, and
 * applyEffect records each one in effects and lays finished ones on the VEEditor, keeping the
 * index the editor returns. Timeline drags and seeks go through timeHelper into editor time and
 * are posted as EditorState values. showPanel records how many effects exist, and cancel,
 * resetEffects and save treat everything after that count as the current session. bindTimeline
 * must run before any call that reaches timeline, effectBar or seekLayout, and fetchStickerEffects
 * before updateEffectList asks for a refresh.
 */
package com.ss.android.ugc.aweme.effect;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp;
import dmt.av.video.EditorState;
import dmt.av.video.EffectData;
import dmt.av.video.ProbeState;
import dmt.av.video.VideoPlayStatus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.Observer;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.tools.utils.CollectionUtils2;
import android.text.TextUtils;
import androidx.core.util.Pair;
import com.ss.android.ugc.aweme.utils.CategoryUtils;
import androidx.core.util.Consumer;

/**
 * The editor's effect panel: turns the picks that arrive on {@link #selectOpLiveData} into effect
 * operations, applies those that arrive on {@link #effectLiveData} to the video (a finished effect
 * is laid over its span on the editor), shows the probe hint, starts playback on request, and on cancel asks whether to
 * drop the effects added since the panel was shown (its nested observers); on save
 * the effects added go into the edit.
 */
public final class StickerPanelController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each value set here is applied once by ApplyEffectObserver. The latest value is also read
     * back by action 1 of op 3 and by EditorStateObserver to see whether an effect start is still
     * pending.
     */
    final MutableLiveData<EffectData> effectLiveData = new MutableLiveData<>();
    /** The panel's picks (VEEffectSelectOp: seek, add for a length, start or end, over the video). */
    public final MutableLiveData<VEEffectSelectOp> selectOpLiveData = new MutableLiveData<>();
    /**
     * Shown only when code is 0, the label is non-empty and timestamp is above 0; the timestamp
     * then serves as the hint's display time in ms.
     */
    final MutableLiveData<ProbeState> probeStateLiveData = new MutableLiveData<>();
    final MutableLiveData<Boolean> playRequestLiveData = new MutableLiveData<>();
    final MutableLiveData<VideoPlayStatus> playStatusData = new MutableLiveData<>();
    /** The effects on the video, in the order they were applied. */
    final MutableLiveData<List<EffectData>> appliedEffectsLiveData = new MutableLiveData<>();
    /** Where the timeline moves the editor's preview. */
    final MutableLiveData<EditorState> editorStateLiveData = new MutableLiveData<>();

    /**
     * Posts on uiHandler are all dropped by dismissPanel (removeCallbacksAndMessages(null)), so
     * pending seek, refresh and channel updates never run after the panel closes.
     */
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the show and hide runnables of the effect seek bar; dismissPanel does not clear it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, posted on uiHandler when a play starts while the timeline is visible.
     */
    final RefreshRunnable refreshRunnable = new RefreshRunnable(this);
    /**
     * Hold the last hide and show runnables that EditorStateObserver posted, replaced on each
     * play.
     */
    HideEffectRunnable hideRunnable;
    ShowEffectRunnable showRunnable;
    /**
     * Reads this controller's editor and timeEffectPoint on every call, so it always uses the
     * current time effect.
     */
    final EffectTimeHelper timeHelper = new EffectTimeHelper(this);
    /**
     * Filled by SeekLongObserver and rewritten into distances by SeekEnabledObserver.
     */
    final EffectStatistics.PlaybackOffsets playbackOffsets = new EffectStatistics.PlaybackOffsets();
    final LifecycleOwner owner;
    EffectTimelineView timeline;
    EffectBar effectBar;
    VEEffectSeekLayout seekLayout;
    /** The edit whose creation id, shoot way and draft the panel's events carry. */
    EditSession creationParams;
    /** The panel tab the effects are picked in, for the events. */
    String tabName;
    final View panelView;
    final View hintView;
    final TextView hintTextView;
    final VEEditor editor;
    ViewPager viewPager;
    /** The time effect picked in the panel (null before one is); TimeMappingFunction maps offsets through it. */
    EffectPointModel timeEffectPoint;

    /** Where the panel's sticker effects come from: a StickerEffectSource once its channel arrived. */
    final StickerDataHolder stickerDataHolder = new StickerDataHolder();
    /** The panel's sticker effect list (fetchStickerEffects binds it). */
    VEStickerEffectAdapter effectAdapter;
    /** The sticker effect picked on the panel, kept selected when the list is refilled. */
    final EffectSelection effectSelection = new EffectSelection();
    /** The sticker effects the panel offers, once a channel with a valid category arrived. */
    List<EffectModel> stickerEffects = new ArrayList<>();

    /**
     * While false, the timeline observers and the play request observer do nothing.
     */
    boolean enabled = true;
    boolean isPanelShowing;
    /** 1 once the cancel dialog's confirm button dropped the session's effects. */
    int dialogAction;
    /** What the panel's host does once the panel closes (its scene's panel state goes). */
    public Runnable onDismiss;

    /**
     * Every start and range effect applied, oldest first. An end is never stored here; it
     * completes the newest open start instead. Entries from effectsAtShow on belong to the current
     * panel session.
     */
    private final List<EffectData> effects = new ArrayList<>();
    /** The editor's index of each effect laid on it. */
    private final Map<EffectData, Integer> laidEffects = new HashMap<>();
    /**
     * Size of effects when the panel was shown or last saved; cancel, resetEffects and save work
     * on the entries past it.
     */
    private int effectsAtShow;

    /**
     * editor may be null: startPlayback, layEffect and resetEffects check for it, other paths use
     * it directly.
     */
    public StickerPanelController(LifecycleOwner owner, View panelView, View hintView, TextView hintTextView,
            VEEditor editor) {
        this.owner = owner;
        this.panelView = panelView;
        this.hintView = hintView;
        this.hintTextView = hintTextView;
        this.editor = editor;
        // The four observers follow owner's lifecycle, so LiveData only hands them values while
        // owner is at least started.
        effectLiveData.observe(owner, new ApplyEffectObserver(this));
        selectOpLiveData.observe(owner, new SelectOpObserver(this));
        probeStateLiveData.observe(owner, new ProbeHintObserver(this));
        playRequestLiveData.observe(owner, new PlayRequestObserver(this));
    }

    /**
     * The timeline, the effect strip under it and the seek bar: dragging the timeline's ends or
     * tapping it moves the preview, its seek toggles the time cursor.
     */
    public void bindTimeline(EffectTimelineView timeline, EffectBar effectBar, VEEffectSeekLayout seekLayout) {
        // Must be called before anything that reaches timeline, effectBar or seekLayout, since
        // those methods use the fields without a null check.
        this.timeline = timeline;
        this.effectBar = effectBar;
        this.seekLayout = seekLayout;
        // The length is copied from the editor once, here; EffectBar draws nothing while its
        // duration is 0 or less.
        effectBar.duration = editor.getDuration();
        seekLayout.duration = editor.getDuration();
        VideoEditViewModel model = timeline.getVideoEditViewModel();
        // Right and left drags and the ongoing left drag move the preview position; the update and
        // end events set a play range and boundary; seekLong places the cursor; seekEnabled shows
        // or hides it.
        model.rightSeeking.observe(owner, new RightSeekingObserver(this));
        model.leftSeekingUpdate.observe(owner, new LeftSeekingUpdateObserver(this));
        model.leftSeeking.observe(owner, new LeftSeekingObserver(this));
        model.rightSeekingUpdate.observe(owner, new RightSeekingUpdateObserver(this));
        model.leftSeekingOnGoing.observe(owner, new LeftSeekingOnGoingObserver(this));
        model.leftSeekingEnd.observe(owner, new LeftSeekingEndObserver(this));
        model.seekLong.observe(owner, new SeekLongObserver(this));
        model.seekEnabled.observe(owner, new SeekEnabledObserver(this));
        editorStateLiveData.observe(owner, new EditorStateObserver(this));
    }

    /** Fills the sticker list with the effects of the platform's channel (panel). */
    public void fetchStickerEffects(EffectPlatform platform, String panel, VEStickerEffectAdapter adapter) {
        // The adapter is stored before the fetch so updateEffectList has one to notify once the
        // channel answers.
        effectAdapter = adapter;
        // ChannelFetchCallback stores the channel's StickerEffectSource in stickerDataHolder and
        // posts the list update on uiHandler; a failed fetch changes nothing.
        platform.fetchEffectChannel(panel, false, new ChannelFetchCallback(this));
    }

    /** Keeps the panel's sticker effects; refresh redraws the list. */
    void updateEffectList(List<EffectModel> list, boolean refresh) {
        // The given list object is kept as it is; the adapter is told to redraw only when refresh
        // is true.
        stickerEffects = list;
        if (refresh) {
            effectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * source stays null until a channel arrives, then holds a StickerEffectSource.
     */
    static final class StickerDataHolder {
        Object source;
    }

    /**
     * selected is null until an effect is picked.
     */
    static final class EffectSelection {
        EffectPointModel selected;

        EffectPointModel getSelected() {
            return selected;
        }
    }

    /** Seeks the preview to position (ms), then plays on if asked. */
    void seekTo(int position, boolean play) {
        // The seek state is posted before the play state so the preview is at position when play
        // starts. The cursor takes the position as given, without time conversion, and the seek
        // bar is not moved (fromUser false).
        editorStateLiveData.setValue(EditorState.seekTo(position));
        updateEffectPosition(position, false);
        if (play) {
            editorStateLiveData.setValue(EditorState.play());
        }
    }

    /** An effect was placed: the timeline redraws its range. */
    void notifyChanged() {
        // Skips the redraw while no timeline has been bound yet.
        if (timeline != null) {
            timeline.refresh(true, false, null);
        }
    }

    /** Keeps the timeline's range from start to end (ms); play starts the preview over it. */
    void applyPlayBoundary(int start, int end, boolean play) {
        // start and end are timeline times in ms; the cursor is refreshed after the optional play
        // so it reflects the state just posted.
        timeline.setPlayBoundary(start, end);
        if (play) {
            editorStateLiveData.setValue(EditorState.play());
        }
        refreshTimeline();
    }

    /** The timeline's cursor follows the editor. */
    void refreshTimeline() {
        // The cursor gets video time: in reverse mode with a 10000 ms video and the editor at 3000
        // ms, it lands at 7000 ms.
        timeline.setPlayingPosition(timeHelper.getCurrentPosition());
        timeline.refresh(true, true, null);
    }

    /** Puts the cursor at position (ms); from the user, the seek bar follows it. */
    void updateEffectPosition(int position, boolean fromUser) {
        // A user seek also posts a SeekRunnable on uiHandler, so it is dropped if the panel closes
        // before it runs.
        timeline.setPlayingPosition(position);
        if (fromUser) {
            uiHandler.post(new SeekRunnable(this, position, 0));
        }
    }

    void hideSelection() {
        // -1 clears the pick: marks are then drawn from a third of the strip's height, unless a
        // segment carries index -1.
        effectBar.select(-1);
    }

    /** Shows the seek bar at the effect of the given index, marked on the strip. */
    final class ShowEffectRunnable implements Runnable {
        /**
         * The strip index to mark as picked.
         */
        private final int index;

        ShowEffectRunnable(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            effectBar.select(index);
            seekLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the seek bar. */
    final class HideEffectRunnable implements Runnable {
        @Override
        public void run() {
            seekLayout.setVisibility(View.GONE);
        }
    }

    /** Each tab shows the pager page of its index. */
    public void setUpTabs(ViewPager viewPager, View... tabs) {
        // Each tab is tagged with its position i and gets its own TabClickListener holding this
        // controller.
        this.viewPager = viewPager;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new TabClickListener(this));
        }
    }

    public void showPanel() {
        // Resets the cancel dialog's outcome and records how many effects exist, starting a new
        // session.
        isPanelShowing = true;
        dialogAction = 0;
        effectsAtShow = effects.size();
        panelView.setVisibility(View.VISIBLE);
    }

    /** Cancel: asks before dropping the effects added in this session, closes at once when none were. */
    public void cancel(Context context) {
        // Compares counts: with 3 effects at show and 5 now, the dialog is shown; with 3 and 3,
        // the panel just closes. An end that completed a start does not change the count.
        if (effects.size() == effectsAtShow) {
            dismissPanel();
            return;
        }
        // The keep button uses the shared DismissDialogListener; the drop button's listener gets
        // this controller.
        new AlertDialog.Builder(context)
                .setMessage(R.string.effect_panel_cancel_confirm)
                .setNegativeButton(R.string.effect_panel_cancel_keep, DismissDialogListener.instance)
                .setPositiveButton(R.string.effect_panel_cancel_drop, new ConfirmDialogListener(this))
                .show();
    }

    /** Save: the effects laid since the panel showed join the edit's effects (mEffectList), and the panel closes. */
    public void save() {
        // The edit's list is created on first save.
        if (creationParams.mEffectList == null) {
            creationParams.mEffectList = new ArrayList<>();
        }
        // Only entries in laidEffects are saved, that is range effects and starts that got their
        // end; a start still open is left out. Each new point's index is the list's size: with 2
        // saved points, two new ones get 2 and 3. The range ends are narrowed to int.
        for (EffectData data : effects.subList(effectsAtShow, effects.size())) {
            if (laidEffects.containsKey(data)) {
                creationParams.mEffectList.add(new EffectPointModel(data.key, data.name, creationParams.mEffectList.size(),
                        data.resDir, (int) data.rangeStart, (int) data.rangeEnd));
            }
        }
        // Moving the mark here keeps a later cancel, before showPanel runs again, from offering
        // the saved effects for dropping.
        effectsAtShow = effects.size();
        dismissPanel();
    }

    void dismissPanel() {
        isPanelShowing = false;
        // Drops pending uiHandler posts so no seek or list update lands on a hidden panel.
        uiHandler.removeCallbacksAndMessages(null);
        panelView.setVisibility(View.GONE);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    void resetEffects() {
        // Removes the session's effects newest first. Each removed entry is looked up in
        // laidEffects and, when it was laid, removed from the editor by the index addEffect gave;
        // open starts were never laid and are just dropped.
        while (effects.size() > effectsAtShow) {
            Integer laid = laidEffects.remove(effects.remove(effects.size() - 1));
            if (laid != null && editor != null) {
                editor.removeEffect(laid);
            }
        }
        // Publishes the shortened list to appliedEffectsLiveData.
        refreshEffects();
    }

    /** Lays a finished effect over its span on the editor. */
    private void layEffect(EffectData data) {
        if (editor != null) {
            // The index that addEffect returns is stored per EffectData object and is what
            // resetEffects later passes to removeEffect; nothing is stored while editor is null.
            laidEffects.put(data, editor.addEffect(data.resDir, (int) data.rangeStart, (int) data.rangeEnd));
        }
    }

    /** A start opens an effect, an end closes the last open one, a range effect is added whole. */
    void applyEffect(EffectData data) {
        // A null value, such as an empty LiveData emission, is ignored.
        if (data == null) {
            return;
        }
        // An end searches from the newest entry back for a start whose endTime is still 0, which
        // marks it as open, copies its range end and end time, then lays it. With no open start
        // the end is dropped.
        if (data.type == EffectData.TYPE_END) {
            for (int i = effects.size() - 1; i >= 0; i--) {
                EffectData open = effects.get(i);
                if (open.type == EffectData.TYPE_START && open.endTime == 0L) {
                    open.rangeEnd = data.rangeEnd;
                    open.endTime = data.endTime;
                    layEffect(open);
                    break;
                }
            }
        } else {
            // A start waits in the list until its end arrives; other types are laid at once.
            effects.add(data);
            if (data.type != EffectData.TYPE_START) {
                layEffect(data);
            }
        }
        // A copy of the list is posted, so later changes to effects do not alter what observers
        // already got.
        refreshEffects();
    }

    void refreshEffects() {
        appliedEffectsLiveData.setValue(new ArrayList<>(effects));
    }

    void startPlayback() {
        // With no editor, a play request does nothing.
        if (editor != null) {
            editor.play();
        }
    }

    static final class ApplyEffectObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        ApplyEffectObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            // When the patch proxy reports the call as handled, the body is skipped; the same
            // check opens every observer below.
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92749).isSupported) {
                this.controller.applyEffect((EffectData) obj);
            }
        }
    }

    static final class SelectOpObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        SelectOpObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92765).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                VEEffectSelectOp op = (VEEffectSelectOp) obj;
                // Op types: 1 seeks, 2 adds an effect for the model's length, 3 starts (action 0)
                // or ends (action 1) an effect at the cursor, 4 lays it over the video. A null op
                // or any other type is ignored.
                if (!PatchProxy.proxy(new Object[]{op}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92789).isSupported && op != null) {
                    int i = op.mType;
                    if (i != 1) {
                        if (i == 2) {
                            EffectModel model = op.mEffectModel;
                            // No effect is placed while the time cursor is hidden, since
                            // timeHelper reports busy then.
                            if (!PatchProxy.proxy(new Object[]{model}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92791).isSupported && !stickerPanelController.timeHelper.isBusy()) {
                                // start is the editor's position, startTime the same moment in
                                // video time; in normal mode they are equal.
                                long start = stickerPanelController.timeHelper.getCurrentTime();
                                EffectData dynamicEffect = EffectData.create(model.resDir, start);
                                dynamicEffect.startTime = stickerPanelController.timeHelper.getCurrentPosition();
                                dynamicEffect.color = model.color;
                                dynamicEffect.key = model.key;
                                dynamicEffect.name = model.name;
                                dynamicEffect.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                dynamicEffect.category = model.category;
                                dynamicEffect.duration = (long) model.duration;
                                dynamicEffect.extra = model.extra;
                                // setValue on the main thread delivers at once, so applyEffect
                                // records this effect before its end is built below.
                                stickerPanelController.effectLiveData.setValue(dynamicEffect);
                                stickerPanelController.notifyChanged();
                                // The end is startTime plus the model's length in video time: 2000
                                // + 1500 gives 3500. toEditorTime maps it back to editor time for
                                // the end's range, while endTime keeps the video time.
                                long time = dynamicEffect.startTime + ((long) model.duration);
                                EffectData data2 = EffectData.createAt((long) stickerPanelController.editor.toEditorTime((int) time));
                                data2.endTime = time;
                                data2.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                // The end closes the newest open start in applyEffect, which then
                                // lays it on the editor.
                                stickerPanelController.effectLiveData.setValue(data2);
                                // creationParams must be set before picks arrive, since the event
                                // reads its creation id, shoot way and draft id.
                                EventLogger.INSTANCE.onEvent("effect_click", EventMapBuilder.newBuilder().appendParam("creation_id", stickerPanelController.creationParams.creationId).appendIntParam("scene_id", 1003).appendParam("shoot_way", stickerPanelController.creationParams.mShootWay).appendParam("draft_id", stickerPanelController.creationParams.draftId).appendParam("tab_name", stickerPanelController.tabName).appendParam("effect_name", model.name).appendParam("effect_id", model.key).params);
                                return;
                            } else {
                                return;
                            }
                        } else if (i != 3) {
                            if (i != 4) {
                                return;
                            }
                            EffectModel model3 = op.mEffectModel;
                            EffectPointModel previousModel = op.mPreviousModel;
                            if (!PatchProxy.proxy(new Object[]{model3, previousModel}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92796).isSupported) {
                                // Moves the preview to a range starting at 0 before the
                                // whole-video effect is built.
                                EditorState state = EditorState.ofRange(0L);
                                stickerPanelController.editorStateLiveData.setValue(state);
                                VideoEditViewModel videoEditViewModel = stickerPanelController.timeline.getVideoEditViewModel();
                                long end;
                                // A single clip limits the effect to that clip's length, otherwise the whole video is used
                                if (videoEditViewModel != null && !CollectionUtils2.isEmpty(videoEditViewModel.getOriginVideoList()) && videoEditViewModel.getOriginVideoList().size() == 1) {
                                    end = videoEditViewModel.getOriginVideoList().get(0).duration;
                                } else {
                                    end = stickerPanelController.editor.getDuration();
                                }
                                // In normal mode convertedEnd equals end, e.g. 10000 stays 10000;
                                // in reverse mode it is the video length minus end, floored at 0.
                                long convertedEnd = stickerPanelController.timeHelper.convert(end);
                                EffectData result;
                                // Without a previous model the effect is a plain range; with one
                                // it is an indexed range carrying the previous model's index.
                                if (previousModel == null) {
                                    String resDir = model3.resDir;
                                    // A patch may supply the EffectData, in which case the fields
                                    // are not filled here.
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resDir, 0L, convertedEnd}, null, EffectData.changeQuickRedirect, true, 211584);
                                    if (proxyResult.isSupported) {
                                        result = (EffectData) proxyResult.result;
                                    } else {
                                        result = new EffectData();
                                        result.type = EffectData.TYPE_RANGE;
                                        result.resDir = resDir;
                                        result.rangeStart = 0L;
                                        result.rangeEnd = convertedEnd;
                                    }
                                } else {
                                    String resDir = model3.resDir;
                                    int index = previousModel.getIndex();
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resDir, 0L, convertedEnd, index}, null, EffectData.changeQuickRedirect, true, 211579);
                                    if (proxyResult.isSupported) {
                                        result = (EffectData) proxyResult.result;
                                    } else {
                                        result = new EffectData();
                                        result.type = EffectData.TYPE_RANGE_INDEXED;
                                        result.resDir = resDir;
                                        result.rangeStart = 0L;
                                        result.rangeEnd = convertedEnd;
                                        result.indices = new int[]{index};
                                    }
                                }
                                // startTime and endTime keep the unconverted video span, 0 to end.
                                result.startTime = 0L;
                                result.endTime = end;
                                result.color = model3.color;
                                result.key = model3.key;
                                result.name = model3.name;
                                result.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                result.category = model3.category;
                                result.extra = model3.extra;
                                // applyEffect records the range and redraws the timeline through
                                // notifyChanged.
                                stickerPanelController.effectLiveData.setValue(result);
                                stickerPanelController.notifyChanged();
                            }
                        } else {
                            // op 3 uses action to choose between opening an effect at the cursor
                            // (0) and closing it (1); other actions do nothing.
                            int action = op.action;
                            EffectModel model2 = op.mEffectModel;
                            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(action), model2}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92831).isSupported) {
                                if (action == 0) {
                                    // Without an editor the start is only logged.
                                    if (stickerPanelController.editor == null) {
                                        AppServices.getInstance().getLogger().log("VEEffectHelper selectFilterEffect mVEEditor is null");
                                    } else if (!stickerPanelController.timeHelper.isBusy()) {
                                        long start2 = stickerPanelController.timeHelper.getCurrentTime();
                                        // Unlike op 2, no length is set and no end is posted: the
                                        // effect stays open until action 1 arrives.
                                        EffectData data3 = EffectData.create(model2.resDir, start2);
                                        data3.startTime = stickerPanelController.timeHelper.getCurrentPosition();
                                        data3.color = model2.color;
                                        data3.key = model2.key;
                                        data3.name = model2.name;
                                        data3.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                        data3.category = model2.category;
                                        data3.extra = model2.extra;
                                        stickerPanelController.effectLiveData.setValue(data3);
                                        stickerPanelController.notifyChanged();
                                        EventLogger.INSTANCE.onEvent("effect_click", EventMapBuilder.newBuilder().appendParam("creation_id", stickerPanelController.creationParams.creationId).appendIntParam("scene_id", 1003).appendParam("shoot_way", stickerPanelController.creationParams.mShootWay).appendParam("draft_id", stickerPanelController.creationParams.draftId).appendParam("tab_name", stickerPanelController.tabName).appendParam("effect_name", model2.name).appendParam("effect_id", model2.key).params);
                                    }
                                } else if (action == 1) {
                                    // Only when the latest value posted is a start still waiting
                                    // for its end; after it is ended, the latest value is the end
                                    // and a second action 1 does nothing.
                                    EffectData dynamicEffect2 = stickerPanelController.effectLiveData.getValue();
                                    if (dynamicEffect2 != null && dynamicEffect2.type == EffectData.TYPE_START) {
                                        // The end is taken at the current editor time, and its
                                        // endTime in video time, then playback resumes.
                                        EffectData endEffect = EffectData.createAt(stickerPanelController.timeHelper.getCurrentTime());
                                        endEffect.endTime = stickerPanelController.timeHelper.getCurrentPosition();
                                        endEffect.timeMode = stickerPanelController.timeHelper.getTimeMode();
                                        stickerPanelController.effectLiveData.setValue(endEffect);
                                        stickerPanelController.startPlayback();
                                    }
                                }
                            }
                        }
                    } else {
                        // Op 1 seeks to mTimePosition without starting playback.
                        stickerPanelController.seekTo(op.mTimePosition, false);
                    }
                }
            }
        }
    }

    static final class ProbeHintObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        ProbeHintObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92766).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                ProbeState probeState = (ProbeState) obj;
                // All four conditions must hold, so a failed probe, an empty label or a zero
                // timestamp shows no hint.
                if (!PatchProxy.proxy(new Object[]{probeState}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92787).isSupported && probeState != null && probeState.code == 0 && !TextUtils.isEmpty(probeState.label) && probeState.timestamp > 0) {
                    CharSequence label = probeState.label;
                    long delay = probeState.timestamp;
                    if (!PatchProxy.proxy(new Object[]{label, delay}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92786).isSupported) {
                        if (stickerPanelController.hintView != null) {
                            stickerPanelController.hintView.setVisibility(View.VISIBLE);
                            // The hide runnable is posted on the hint view itself, not on
                            // uiHandler, so closing the panel does not cancel it.
                            stickerPanelController.hintView.postDelayed(new HideViewRunnable(stickerPanelController), delay);
                        }
                        if (stickerPanelController.hintTextView != null) {
                            stickerPanelController.hintTextView.setText(label);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts playback when a true value arrives while the controller is enabled. Null, false, a
     * disabled controller, or a patch handling the inner check all leave shouldPlay false, so playback is not
     * started.
     */
    static final class PlayRequestObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        PlayRequestObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            boolean shouldPlay = false;
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92746).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Boolean bool = (Boolean) obj;
                if (!PatchProxy.proxy(new Object[]{bool}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92797).isSupported && stickerPanelController.enabled && bool != null && bool.booleanValue()) {
                    shouldPlay = true;
                }
                if (shouldPlay) {
                    stickerPanelController.startPlayback();
                }
            }
        }
    }

    static final class RightSeekingObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        RightSeekingObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92740).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92826).isSupported && stickerPanelController.enabled) {
                    // The right end's timeline time is narrowed to int, converted to editor time
                    // and used as the preview position: in reverse mode with a 10000 ms video, an
                    // end at 8000 gives 2000.
                    Long end = stickerPanelController.timeline.getPlayBoundary().second;
                    if (end != null) {
                        long time = stickerPanelController.timeHelper.convert(end.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                        stickerPanelController.refreshTimeline();
                    }
                }
            }
        }
    }

    static final class LeftSeekingUpdateObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        LeftSeekingUpdateObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92741).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92882).isSupported && stickerPanelController.enabled) {
                    // While the right end moves, the range starts at the converted left end and
                    // the boundary follows both ends, without playing.
                    Pair pair = stickerPanelController.timeline.getPlayBoundary();
                    Long start = (Long) pair.first;
                    Long end = (Long) pair.second;
                    if (start != null && end != null) {
                        long time = stickerPanelController.timeHelper.convert(start.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                        stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), false);
                    }
                }
            }
        }
    }

    static final class LeftSeekingObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        LeftSeekingObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92742).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92794).isSupported && stickerPanelController.enabled) {
                    // The left end's converted time becomes the preview position and the cursor is
                    // refreshed.
                    Long start = stickerPanelController.timeline.getPlayBoundary().first;
                    if (start != null) {
                        long time = stickerPanelController.timeHelper.convert(start.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                        stickerPanelController.refreshTimeline();
                    }
                }
            }
        }
    }

    static final class RightSeekingUpdateObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        RightSeekingUpdateObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92743).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92801).isSupported && stickerPanelController.enabled) {
                    // When the right end drag updates, the preview plays over the new boundary,
                    // unlike the left end events.
                    Pair pair = stickerPanelController.timeline.getPlayBoundary();
                    Long start = (Long) pair.first;
                    Long end = (Long) pair.second;
                    if (start != null && end != null) {
                        long time = stickerPanelController.timeHelper.convert(start.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                        stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), true);
                    }
                }
            }
        }
    }

    static final class LeftSeekingOnGoingObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        LeftSeekingOnGoingObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92744).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92868).isSupported && stickerPanelController.enabled) {
                    // During a left drag the preview follows the left end's converted time.
                    Long start = stickerPanelController.timeline.getPlayBoundary().first;
                    if (start != null) {
                        long time = stickerPanelController.timeHelper.convert(start.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                        stickerPanelController.refreshTimeline();
                    }
                }
            }
        }
    }

    static final class LeftSeekingEndObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        LeftSeekingEndObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92745).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92817).isSupported && stickerPanelController.enabled) {
                    // When the left drag ends, the range starts at the converted left end and the
                    // boundary is kept without playing.
                    Pair pair = stickerPanelController.timeline.getPlayBoundary();
                    Long start = (Long) pair.first;
                    Long end = (Long) pair.second;
                    if (start != null && end != null) {
                        long time = stickerPanelController.timeHelper.convert(start.intValue());
                        stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                        stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), false);
                    }
                }
            }
        }
    }

    static final class SeekLongObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        SeekLongObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92747).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Long l = (Long) obj;
                // l is the timeline time. The preview goes to its converted time; startOffset
                // takes the converted time and endOffset the raw one; the cursor moves to l and,
                // being from the user, the seek bar follows.
                if (!PatchProxy.proxy(new Object[]{l}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92889).isSupported && stickerPanelController.enabled && l != null) {
                    long time = stickerPanelController.timeHelper.convert(l.longValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                    stickerPanelController.playbackOffsets.startOffset = time;
                    stickerPanelController.playbackOffsets.endOffset = l;
                    stickerPanelController.updateEffectPosition(l.intValue(), true);
                }
            }
        }
    }

    static final class SeekEnabledObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        SeekEnabledObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92763).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                Boolean bool = (Boolean) obj;
                // The flag shows or hides the time cursor, which is what timeHelper.isBusy reads;
                // the editor must be set, as its position and length are read next.
                if (!PatchProxy.proxy(new Object[]{bool}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92887).isSupported && stickerPanelController.timeHelper != null && bool != null) {
                    stickerPanelController.timeHelper.setVisible(bool.booleanValue());
                    EffectStatistics.PlaybackOffsets offsets = stickerPanelController.playbackOffsets;
                    int position = stickerPanelController.editor.getCurrentPosition();
                    int duration = stickerPanelController.editor.getDuration();
                    if (!PatchProxy.proxy(new Object[]{position, duration}, offsets, EffectStatistics.PlaybackOffsets.changeQuickRedirect, false, 93003).isSupported) {
                        // Each offset is rewritten only when above 0: at position 5000 with
                        // startOffset 3000 it becomes 2000, and with length 10000 and endOffset
                        // 3000 it becomes 7000.
                        if (offsets.getStartTime() > 0L) {
                            offsets.startOffset = position - offsets.getStartTime();
                        }
                        if (offsets.endOffset > 0L) {
                            offsets.endOffset = duration - offsets.endOffset;
                        }
                    }
                }
            }
        }
    }

    static final class EditorStateObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final StickerPanelController controller;

        EditorStateObserver(StickerPanelController stickerPanelController) {
            this.controller = stickerPanelController;
        }

        @Override
        public final void onChanged(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92761).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                EditorState state = (EditorState) obj;
                if (!PatchProxy.proxy(new Object[]{state}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92800).isSupported && state != null) {
                    // Only a play (op 0) goes on to refresh, hide or show the effect. Other ops just hide
                    // the selection.
                    if (state.op == EditorState.OP_PLAY) {
                        stickerPanelController.hideSelection();
                        // The latest effect decides what a play does when the timeline is hidden.
                        EffectData data = stickerPanelController.effectLiveData.getValue();
                        // A visible timeline is refreshed on the UI handler instead of toggling the
                        // effect.
                        if (stickerPanelController.timeline.getVisibility() == View.VISIBLE) {
                            stickerPanelController.uiHandler.post(stickerPanelController.refreshRunnable);
                        } else if (data == null || data.type != EffectData.TYPE_START || CategoryUtils.isSpecialCategory(data.category)) {
                            stickerPanelController.hideRunnable = stickerPanelController.new HideEffectRunnable();
                            stickerPanelController.handler.post(stickerPanelController.hideRunnable);
                        } else {
                            // Otherwise the seek bar shows and the strip marks the start's first
                            // index.
                            stickerPanelController.showRunnable = stickerPanelController.new ShowEffectRunnable(data.indices[0]);
                            stickerPanelController.handler.post(stickerPanelController.showRunnable);
                        }
                    } else {
                        stickerPanelController.hideSelection();
                    }
                }
            }
        }
    }

    /**
     * Adds a strip mark for one effect at the given time and redraws the timeline range and
     * cursor; the value passed to accept is not used.
     */
    static final class AddSegmentConsumer implements Consumer {
        public static ChangeQuickRedirect patchRedirect;
        private final EffectData effectData;
        private final long time;
        private final StickerPanelController controller;

        AddSegmentConsumer(StickerPanelController stickerPanelController, EffectData effectData, long time) {
            this.controller = stickerPanelController;
            this.effectData = effectData;
            this.time = time;
        }

        @Override
        public final void accept(Object obj) {
            if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92762).isSupported) {
                StickerPanelController stickerPanelController = this.controller;
                EffectData data = this.effectData;
                long j = this.time;
                Void voidR = (Void) obj;
                if (!PatchProxy.proxy(new Object[]{data, j, voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92879).isSupported) {
                    // The mark uses the effect's first index, colour and time mode; time is placed
                    // over the strip's duration when drawn.
                    stickerPanelController.effectBar.addSegment(data.indices[0], j, data.color, data.timeMode);
                    stickerPanelController.timeline.refresh(true, true, null);
                }
            }
        }
    }
}
