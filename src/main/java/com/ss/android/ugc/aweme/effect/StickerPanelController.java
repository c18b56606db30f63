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

/**
 * The editor's effect panel: turns the picks that arrive on {@link #selectOpLiveData} into effect
 * operations, applies those that arrive on {@link #effectLiveData} to the video (a finished effect
 * is laid over its span on the editor), shows the probe hint, starts playback on request, and on cancel asks whether to
 * drop the effects added since the panel was shown (the VEEffectHelper pieces are its observers); on save
 * the effects added go into the edit.
 */
public final class StickerPanelController {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MutableLiveData<EffectData> effectLiveData = new MutableLiveData<>();
    /** The panel's picks (VEEffectSelectOp: seek, add for a length, start or end, over the video). */
    public final MutableLiveData<VEEffectSelectOp> selectOpLiveData = new MutableLiveData<>();
    final MutableLiveData<ProbeState> probeStateLiveData = new MutableLiveData<>();
    final MutableLiveData<Boolean> playRequestLiveData = new MutableLiveData<>();
    final MutableLiveData<VideoPlayStatus> playStatusData = new MutableLiveData<>();
    /** The effects on the video, in the order they were applied. */
    final MutableLiveData<List<EffectData>> appliedEffectsLiveData = new MutableLiveData<>();
    /** Where the timeline moves the editor's preview. */
    final MutableLiveData<EditorState> editorStateLiveData = new MutableLiveData<>();

    final Handler uiHandler = new Handler(Looper.getMainLooper());
    final Handler handler = new Handler(Looper.getMainLooper());
    final RefreshRunnable refreshRunnable = new RefreshRunnable(this);
    HideEffectRunnable hideRunnable;
    ShowEffectRunnable showRunnable;
    final EffectTimeHelper timeHelper = new EffectTimeHelper(this);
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

    boolean enabled = true;
    boolean isPanelShowing;
    /** 1 once the cancel dialog's confirm button dropped the session's effects. */
    int dialogAction;
    /** What the panel's host does once the panel closes (its scene's panel state goes). */
    public Runnable onDismiss;

    private final List<EffectData> effects = new ArrayList<>();
    /** The editor's index of each effect laid on it. */
    private final Map<EffectData, Integer> laidEffects = new HashMap<>();
    private int effectsAtShow;

    public StickerPanelController(LifecycleOwner owner, View panelView, View hintView, TextView hintTextView,
            VEEditor editor) {
        this.owner = owner;
        this.panelView = panelView;
        this.hintView = hintView;
        this.hintTextView = hintTextView;
        this.editor = editor;
        effectLiveData.observe(owner, new VEEffectHelper$$Lambda$2(this));
        selectOpLiveData.observe(owner, new VEEffectHelper$$Lambda$6(this));
        probeStateLiveData.observe(owner, new VEEffectHelper$$Lambda$7(this));
        playRequestLiveData.observe(owner, new VEEffectHelper$$Lambda$17(this));
    }

    /**
     * The timeline, the effect strip under it and the seek bar: dragging the timeline's ends or
     * tapping it moves the preview, its seek toggles the time cursor.
     */
    public void bindTimeline(EffectTimelineView timeline, EffectBar effectBar, VEEffectSeekLayout seekLayout) {
        this.timeline = timeline;
        this.effectBar = effectBar;
        this.seekLayout = seekLayout;
        effectBar.duration = editor.getDuration();
        seekLayout.duration = editor.getDuration();
        VideoEditViewModel model = timeline.getVideoEditViewModel();
        model.rightSeeking.observe(owner, new VEEffectHelper$$Lambda$11(this));
        model.leftSeekingUpdate.observe(owner, new VEEffectHelper$$Lambda$12(this));
        model.leftSeeking.observe(owner, new VEEffectHelper$$Lambda$13(this));
        model.rightSeekingUpdate.observe(owner, new VEEffectHelper$$Lambda$14(this));
        model.leftSeekingOnGoing.observe(owner, new VEEffectHelper$$Lambda$15(this));
        model.leftSeekingEnd.observe(owner, new VEEffectHelper$$Lambda$16(this));
        model.seekLong.observe(owner, new VEEffectHelper$$Lambda$18(this));
        model.seekEnabled.observe(owner, new VEEffectHelper$$Lambda$4(this));
        editorStateLiveData.observe(owner, new VEEffectHelper$$Lambda$3(this));
    }

    /** Fills the sticker list with the effects of the platform's channel (panel). */
    public void fetchStickerEffects(EffectPlatform platform, String panel, VEStickerEffectAdapter adapter) {
        effectAdapter = adapter;
        platform.fetchEffectChannel(panel, false, new ChannelFetchCallback(this));
    }

    /** Keeps the panel's sticker effects; refresh redraws the list. */
    void updateEffectList(List<EffectModel> list, boolean refresh) {
        stickerEffects = list;
        if (refresh) {
            effectAdapter.notifyDataSetChanged();
        }
    }

    static final class StickerDataHolder {
        Object source;
    }

    static final class EffectSelection {
        EffectPointModel selected;

        EffectPointModel getSelected() {
            return selected;
        }
    }

    /** Seeks the preview to position (ms), then plays on if asked. */
    void seekTo(int position, boolean play) {
        editorStateLiveData.setValue(EditorState.seekTo(position));
        updateEffectPosition(position, false);
        if (play) {
            editorStateLiveData.setValue(EditorState.play());
        }
    }

    /** An effect was placed: the timeline redraws its range. */
    void notifyChanged() {
        if (timeline != null) {
            timeline.refresh(true, false, null);
        }
    }

    /** Keeps the timeline's range from start to end (ms); play starts the preview over it. */
    void applyPlayBoundary(int start, int end, boolean play) {
        timeline.setPlayBoundary(start, end);
        if (play) {
            editorStateLiveData.setValue(EditorState.play());
        }
        refreshTimeline();
    }

    /** The timeline's cursor follows the editor. */
    void refreshTimeline() {
        timeline.setPlayingPosition(timeHelper.getCurrentPosition());
        timeline.refresh(true, true, null);
    }

    /** Puts the cursor at position (ms); from the user, the seek bar follows it. */
    void updateEffectPosition(int position, boolean fromUser) {
        timeline.setPlayingPosition(position);
        if (fromUser) {
            uiHandler.post(new SeekRunnable(this, position, 0));
        }
    }

    void hideSelection() {
        effectBar.select(-1);
    }

    /** Shows the seek bar at the effect of the given index, marked on the strip. */
    final class ShowEffectRunnable implements Runnable {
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
        this.viewPager = viewPager;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new TabClickListener(this));
        }
    }

    public void showPanel() {
        isPanelShowing = true;
        dialogAction = 0;
        effectsAtShow = effects.size();
        panelView.setVisibility(View.VISIBLE);
    }

    /** Cancel: asks before dropping the effects added in this session, closes at once when none were. */
    public void cancel(Context context) {
        if (effects.size() == effectsAtShow) {
            dismissPanel();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.effect_panel_cancel_confirm)
                .setNegativeButton(R.string.effect_panel_cancel_keep, DismissDialogListener.instance)
                .setPositiveButton(R.string.effect_panel_cancel_drop, new ConfirmDialogListener(this))
                .show();
    }

    /** Save: the effects laid since the panel showed join the edit's effects (mEffectList), and the panel closes. */
    public void save() {
        if (creationParams.mEffectList == null) {
            creationParams.mEffectList = new ArrayList<>();
        }
        for (EffectData data : effects.subList(effectsAtShow, effects.size())) {
            if (laidEffects.containsKey(data)) {
                creationParams.mEffectList.add(new EffectPointModel(data.key, data.name, creationParams.mEffectList.size(),
                        data.resDir, (int) data.rangeStart, (int) data.rangeEnd));
            }
        }
        effectsAtShow = effects.size();
        dismissPanel();
    }

    void dismissPanel() {
        isPanelShowing = false;
        uiHandler.removeCallbacksAndMessages(null);
        panelView.setVisibility(View.GONE);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    void resetEffects() {
        while (effects.size() > effectsAtShow) {
            Integer laid = laidEffects.remove(effects.remove(effects.size() - 1));
            if (laid != null && editor != null) {
                editor.removeEffect(laid);
            }
        }
        refreshEffects();
    }

    /** Lays a finished effect over its span on the editor. */
    private void layEffect(EffectData data) {
        if (editor != null) {
            laidEffects.put(data, editor.addEffect(data.resDir, (int) data.rangeStart, (int) data.rangeEnd));
        }
    }

    /** A start opens an effect, an end closes the last open one, a range effect is added whole. */
    void applyEffect(EffectData data) {
        if (data == null) {
            return;
        }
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
            effects.add(data);
            if (data.type != EffectData.TYPE_START) {
                layEffect(data);
            }
        }
        refreshEffects();
    }

    void refreshEffects() {
        appliedEffectsLiveData.setValue(new ArrayList<>(effects));
    }

    void startPlayback() {
        if (editor != null) {
            editor.play();
        }
    }
}
