package com.ss.android.ugc.aweme.shortvideo.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.ApiCenter;
import com.bytedance.scene.NavigationSceneUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.filter.event.FilterEvent;
import com.ss.android.ugc.aweme.media.MediaSelectionParams;
import com.ss.android.ugc.aweme.port.in.AVEnv;
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextSetters;
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct;
import com.ss.android.ugc.aweme.shortvideo.publish.DraftBuilder;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.aweme.shortvideo.publish.flow.ShortCutPublishFlow;
import com.ss.android.ugc.aweme.tools.transform.ExtraTransforms;
import com.ss.android.ugc.gamora.editor.EditRootScene;
import com.ss.android.ugc.gamora.editor.EditState;
import com.ss.android.ugc.gamora.editor.EditViewModel;
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView;
import com.ss.android.vesdk.VEListener;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Triple;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import dmt.av.video.VEVideoPublishEditViewModel;
import dmt.av.video.VideoPreviewControl;
import dmt.av.video.editor.DefaultVideoEditor;
import androidx.lifecycle.Observer;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.effect.time.util.EffectTimeCalculator;
import dmt.av.video.EffectApplier;
import dmt.av.video.VideoEffectItem;

/**
 * The editor. It is opened with the clips the record, cut or template screens made (the
 * "extra_edit_preview_info" extra and the creation extras beside it), keeps the edit they start in
 * {@link #publishModel} and hosts the editor's root scene, which works on that edit. Once the preview
 * has a surface, the editor opens the edit's timeline on it and hands the engine's editor on
 * through {@link #editorData}.
 */
public class VEVideoPublishEditActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public static final String EXTRA_PREVIEW_INFO = "extra_edit_preview_info";

    /** The edit this page works on. */
    public EditSession publishModel;
    /** Set once the UI callback posted at start-up has run. */
    public boolean uiCallbackFinished;
    /** Set once the task posted at start-up has run. */
    public boolean postedTaskFinished;
    /** The last value of the page's Boolean stream (BooleanFlagConsumer stores it). */
    public Boolean booleanFlag;
    /** The editor's root scene; the scene framework gets it through EditRootSceneFactory. */
    public EditRootScene editRootScene;
    /** The preview's surface, as it is handed to {@link #surfaceData}. */
    public SurfaceView surfaceView;
    public final MutableLiveData<SurfaceView> surfaceData = new MutableLiveData<>();
    /** Plays the edit; set up once the surface is there. */
    public DefaultVideoEditor videoEditor;
    /** The engine's editor, once the edit's timeline is open on it. */
    public final MutableLiveData<VideoEditor> editorData = new MutableLiveData<>();
    /** The page's player state (volume, filter and effect changes). */
    public VEVideoPublishEditViewModel editorViewModel;
    /** Hears the bottom bar's "publish now" (EditViewModel.shortCutPublish) and "next" (nextStep). */
    private final CompositeDisposable bottomBarEvents = new CompositeDisposable();
    /** Set when the editor's last step before the publish page failed (PublishStepListener); the page still opens. */
    public boolean operationFailed;
    /** The "leave the edit?" dialog that back shows. */
    public AlertDialog exitDialog;
    private final ScheduledExecutorService editorThread = Executors.newSingleThreadScheduledExecutor();

    /** Opens the editor with the given intent, for a result when started from an activity. */
    public static void start(Context context, Intent intent, int requestCode) {
        intent.setClass(context, VEVideoPublishEditActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** As {@link #start}; a missing intent opens nothing. */
    public static void launch(Activity activity, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        start(activity, intent, requestCode);
    }

    /**
     * The edit an intent starts: the clips to preview, where the video comes from, its music and how
     * long it plays (the sum of the clips, each cut and played at its speed), whether its clips are
     * edited together (two or more), its title with the title's mentions and its challenges (which
     * the draft box's caption shows), and an MV's template data.
     */
    public static EditSession createSession(Intent intent) {
        EditSession session = new EditSession();
        session.creationId = intent.getStringExtra("creation_id");
        session.mShootWay = intent.getStringExtra("shoot_way");
        session.mShootMode = intent.getIntExtra("shoot_mode", 0);
        session.mOrigin = intent.getIntExtra("origin", 0);
        session.mMusicPath = intent.getStringExtra("music_path");
        // The business data (poi_data_in_tools_line, commerce_data_in_tools_line ...) goes with the edit.
        ExtraTransforms.readExtras(intent, ShortVideoContextSetters.baseSetter(session));
        session.title = intent.getStringExtra("video_title");
        session.structList = (List<AVTextExtraStruct>) intent.getSerializableExtra("struct_list");
        session.challenges = (List<Challenge2>) intent.getSerializableExtra("challenge");
        session.mvCreateVideoData = (MediaSelectionParams) intent.getSerializableExtra("key_mv_theme_data");
        applyPreviewInfo(session, intent.getParcelableExtra(EXTRA_PREVIEW_INFO));
        return session;
    }

    /** The clips the edit previews: its video, how long it plays, its size and whether its clips are edited together. */
    static void applyPreviewInfo(EditSession session, EditPreviewInfo previewInfo) {
        session.previewInfo = previewInfo;
        if (previewInfo != null && !previewInfo.videoList.isEmpty()) {
            session.videoPath = previewInfo.videoList.get(0).videoPath;
            long length = 0L;
            for (EditVideoSegment segment : previewInfo.videoList) {
                VideoCutInfo cut = segment.videoCutInfo;
                length += cut == null ? segment.videoFileInfo.getDuration()
                        : (long) ((cut.getEnd() - cut.getStart()) / cut.getSpeed());
            }
            session.videoLength = length;
            session.mVideoWidth = previewInfo.videoList.get(0).videoFileInfo.getWidth();
            session.mVideoHeight = previewInfo.videoList.get(0).videoFileInfo.getHeight();
            // Two clips or more are edited together (the multi-clip edit).
            session.isUseMultiEdit = previewInfo.videoList.size() > 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An edit handed over whole ("args": a draft reopened, a moment's result) is worked on as it is.
        EditSession handed = (EditSession) getIntent().getSerializableExtra("args");
        publishModel = handed != null ? handed : createSession(getIntent());
        publishModel.workspace = new File(getCacheDir(), "edit").getPath();
        editRootScene = new EditRootScene(publishModel);
        NavigationSceneUtils.setupWithActivity(this, EditRootScene.class, null, new EditRootSceneFactory(this));
        // Each new "publish now" event publishes the edit at once, skipping the publish page.
        EditViewModel editViewModel = new ViewModelProvider(this).get(EditViewModel.class);
        bottomBarEvents.add(editViewModel.stateObservable()
                .filter(state -> state.getShortCutPublishEvent() != null)
                .map(EditState::getShortCutPublishEvent)
                .distinctUntilChanged()
                .map(event -> Unit.INSTANCE)
                .subscribe(new PublishNowEventConsumer(this)));
        // Each new "next" event goes on to the publish page.
        bottomBarEvents.add(editViewModel.stateObservable()
                .filter(state -> state.getNextStepEvent() != null)
                .map(EditState::getNextStepEvent)
                .distinctUntilChanged()
                .map(event -> Unit.INSTANCE)
                .subscribe(new NextStepEventConsumer(this)));
        editorViewModel = new ViewModelProvider(this).get(VEVideoPublishEditViewModel.class);
        // Play and pause posted for the preview (the toolbar's, the effect refresh's) go to the editor.
        editorViewModel.getPreviewControlLiveData().observe(this, control -> { if (videoEditor != null) videoEditor.applyState(control.getPlay() ? dmt.av.video.EditorState.play() : dmt.av.video.EditorState.pause()); });
        // Volume changes (the volume panel's, the voice-over's) set the preview's tracks.
        editorViewModel.getVolumeChangeOpLiveData().observe(this, this::onVolumeChanged);
        // The edit's saved effects (a reopened draft's, replayed by EffectApplier) are laid over their spans again.
        editorViewModel.getEffectOperationData().observe(this, effect -> editorData.getValue().getVeEditor()
                .addEffect(effect.getResDir(), effect.getStartPoint(), effect.getEndPoint()));
        // The first editor gets the edit's time effect, a draft's reverse play and its saved effects.
        editorData.observe(this, new FirstEditorSetupObserver(this));
        editorData.observe(this, new EditorChangedObserver(this));
        surfaceData.observe(this, new SurfaceViewObserver(this));
    }

    /** The root scene's preview component (EditPreviewView) is up now: its surface is the editor's. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        EditPreviewView preview = ApiCenter.of(this).get(EditPreviewView.class);
        preview.getSurfaceView().observe(this, surfaceData::setValue);
        // The preview plays or pauses as the editor's scenes set it (the toolbar, a panel that closes).
        preview.getPlayingState().observe(this, play -> editorViewModel.getPreviewControlLiveData().setValue(play ? VideoPreviewControl.play() : VideoPreviewControl.pause()));
    }

    /** Opens the edit's clips on the surface and plays them from the start; a failed open hands no editor on. */
    public void onSurfaceViewReady() {
        if (videoEditor == null) {
            videoEditor = new DefaultVideoEditor(ErrorLogger.ANDROID_LOG, editorThread);
        }
        int ret = videoEditor.initEditor(this, publishModel, surfaceView, this);
        if (videoEditor.mapResult(ret)) {
            videoEditor.getEditor().prepare();
            editorData.setValue(videoEditor.getEditor());
            videoEditor.start();
        }
    }

    /**
     * A volume change reaches the editor: the video's own sound, or the music's track. The engine
     * keeps one volume a track, so a change over a span alone is not laid on it.
     */
    public void onVolumeChanged(VEVolumeChangeOp op) {
        VideoEditor editor = editorData.getValue();
        if (editor == null || op.getStart() >= 0) {
            return;
        }
        if (op.getType() == VEVolumeChangeOp.TYPE_VOICE) {
            editor.setTrackVolume(0, 0, op.getVolume());
        } else {
            editor.setTrackVolume(editor.getMusicTrack(), 1, op.getVolume());
        }
    }

    /** The editor's scenes (filter, music, multi-edit, enhance) work on the engine's editor through the edit view model, and read its filter intensities. */
    public void onEditorChanged(VideoEditor editor) {
        EditViewModel editViewModel = new ViewModelProvider(this).get(EditViewModel.class);
        editViewModel.getVideoEditor().setValue(editor);
        // The filter panel's and the preview's default filter intensities come from this editor.
        editViewModel.getFilterDefaultIntensityGetter().setValue(new FilterValueAdapter(editor));
    }

    /**
     * The cut page that the clip item opened answers: the clips it kept are the edit's clips now
     * and the preview opens on them again; either way the clip panel closes. The cover chooser that
     * the cover item opened answers: its time (ms) is the edit's cover; either way the cover panel closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EditRootScene.REQUEST_COVER) {
            if (resultCode == RESULT_OK && data != null) {
                publishModel.mCoverStartTm = data.getLongExtra(ChooseCoverActivity.KEY_COVER_TIME, 0L) / 1000f;
            }
            editRootScene.closeCoverPanel();
            return;
        }
        if (requestCode != EditRootScene.REQUEST_CLIP_CUT) {
            return;
        }
        List<VideoSegment2> clips = data == null ? null : (List<VideoSegment2>) data.getSerializableExtra(VECutVideoActivity.EXTRA_SEGMENTS);
        List<EditVideoSegment> kept = new ArrayList<>();
        if (resultCode == RESULT_OK && clips != null) {
            for (VideoSegment2 clip : clips) {
                if (!clip.removed) {
                    kept.add(new EditVideoSegment(clip.path, clip.audioPath, new VideoFileInfo(clip.width, clip.height, clip.duration, clip.fps, 0),
                            new VideoCutInfo(clip.start, clip.end, clip.speed, clip.rotation)));
                }
            }
        }
        if (!kept.isEmpty()) {
            applyPreviewInfo(publishModel, new PreviewInfoBuilder(publishModel.mVideoWidth, publishModel.mVideoHeight).buildPreviewInfo(kept));
            if (videoEditor != null && videoEditor.getEditor() != null) {
                videoEditor.getEditor().destroy();
            }
            onSurfaceViewReady();
        }
        editRootScene.getClipScene().setVisible(false);
    }

    /** The page's colour behind the editor (the preview's scale animation sets it). */
    public void updateBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
    }

    /** Publishes the edit straight away, with the extras the page was opened with. */
    public void publishNow() {
        Bundle extras = getIntent().getExtras();
        new ShortCutPublishFlow(this, extras != null ? extras : new Bundle(), publishModel).realPublish();
    }

    public void onPublishNowEvent(Unit unit) {
        publishNow();
    }

    /** "Next": the text stickers are saved as images of the edit, the preview stops, then the publish page opens on the edit. */
    public void onNextStepEvent(Unit unit) {
        editRootScene.saveTextStickers().continueWith(task -> {
            VEListener.k next = new PublishStepListener(this, true, new Intent(this, VideoPublishActivity.class), publishModel);
            int ret = editorData.getValue() != null ? editorData.getValue().pause() : 0;
            if (ret < 0) next.a(ret); else next.a();
            return null;
        }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    /** Hands the edit on with the intent: opens its page, or else gives it back as the result. */
    public void proceedAfterCallback(boolean openPage, Intent intent, EditSession session) {
        intent.putExtra("args", session);
        if (openPage) startActivity(intent); else setResult(RESULT_OK, intent);
    }

    public void playPreview(Unit unit) {
        editorViewModel.getPreviewControlLiveData().setValue(VideoPreviewControl.play());
    }

    public void pausePreview(Unit unit) {
        editorViewModel.getPreviewControlLiveData().setValue(VideoPreviewControl.pause());
    }

    /** Back asks first: save a draft, discard the edit, or stay. */
    @Override
    public void onBackPressed() {
        exitDialog = new AlertDialog.Builder(this).setMessage(R.string.edit_exit_message)
                .setPositiveButton(R.string.edit_exit_save_draft, new SaveDraftClickListener(this))
                .setNegativeButton(R.string.multi_edit_dialog_confirm, new DiscardEditClickListener(this))
                .setNeutralButton(R.string.multi_edit_dialog_cancel, new DismissDialogClickListener(this))
                .show();
    }

    public void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Saves the edit as a draft (the draft box lists it) and leaves. */
    public void saveDraftAndExit(DialogInterface dialog, int which) {
        com.ss.android.ugc.aweme.draft.model.Draft draft = DraftBuilder.build_draft(publishModel, "edit_exit");
        AVEnv.DRAFT_SERVICE.draftCache().put(draft);
        AVEnv.DRAFT_SERVICE.saveDraft(draft, false);
        finish();
    }

    /** Opens the edit on the engine again (after a failed open). */
    public void retryOpenEditor(DialogInterface dialog, int which) {
        onSurfaceViewReady();
    }

    public void finishFromDialog(DialogInterface dialog, int which) {
        finish();
    }

    public void publishNowFromDialog(DialogInterface dialog, int which) {
        publishNow();
    }

    public void dismissDialogAndPlay(DialogInterface dialog, int which) {
        dialog.dismiss();
        playPreview(Unit.INSTANCE);
    }

    /** Leaves without saving. */
    public void discardAndExit() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onFlagChanged(Boolean flag) {
        booleanFlag = flag;
    }

    public void onRefreshSignal(Void signal) {
        refreshPreviewFrame();
    }

    /** Draws the preview's current frame again. */
    public void refreshPreviewFrame() {
        if (editorData.getValue() != null) editorData.getValue().refresh();
    }

    /** A filter mix (left filter, right filter, where they meet) for the preview. */
    public void applyFilterMix(Triple<String, String, Float> mix) {
        if (editorData.getValue() != null) editorData.getValue().setFilter(mix.getFirst(), mix.getSecond(), mix.getThird());
    }

    public void onFilterEvent(FilterEvent event) {
        applyFilterMix(new Triple<>(event.getFilter().getFilterFilePath(), null, 1f));
    }

    /** Two filters side by side, split in the middle. */
    public void applySplitFilters(String left, String right) {
        applyFilterMix(new Triple<>(left, right, 0.5f));
    }

    public void runDeferredTask() {
        postedTaskFinished = true;
    }

    @Override
    protected void onDestroy() {
        bottomBarEvents.dispose();
        editorThread.shutdownNow();
        if (videoEditor != null && videoEditor.getEditor() != null) {
            videoEditor.getEditor().destroy();
        }
        super.onDestroy();
    }

    /**
     * One-shot observer: sets up time effects, reverse playback and effects for the first non-null
     * editor.
     */
    public static class FirstEditorSetupObserver
        implements Observer<VideoEditor> {
      public static ChangeQuickRedirect changeQuickRedirect;
      final VEVideoPublishEditActivity activity;

      FirstEditorSetupObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public void onChanged(VideoEditor videoEditor) {
        // A null editor is ignored and the observer stays registered for the next value.
        if (!PatchProxy.proxy(new Object[]{videoEditor}, this, FirstEditorSetupObserver.changeQuickRedirect, false, 174715).isSupported && videoEditor != null) {
          VideoEffectItem effectItem = EffectTimeCalculator.createTimeEffect(videoEditor.getTimelineInfo(), this.activity.publishModel);
          if (effectItem != null) {
            this.activity.editorViewModel.getVideoEffectData().setValue(effectItem);
          }
          // Removed after the first editor so this setup never runs twice.
          this.activity.editorData.removeObserver(this);
          boolean isReverse = EffectTimeCalculator.isReverseEffect(this.activity.publishModel.mTimeEffect);
          // Reverse setup applies only to drafts whose saved time effect is a reverse effect.
          if (this.activity.publishModel.mIsFromDraft && isReverse) {
            if (this.activity.publishModel.isFastImport || this.activity.publishModel.isCutSameVideoType() || this.activity.publishModel.clipSupportCut) {
              // These import kinds need reverse audio and temp video paths as well as reverse video.
              videoEditor.setReverseMediaPaths(this.activity.publishModel.getPreviewInfo().getReverseVideoArray(), this.activity.publishModel.getPreviewInfo().getReverseAudioArray());
              videoEditor.setTempVideoPaths(this.activity.publishModel.getPreviewInfo().getTempVideoArray());
            } else {
              videoEditor.setReverseVideoPaths(this.activity.publishModel.getPreviewInfo().getReverseVideoArray());
            }
            // Paths are set before reverse mode is enabled and the preview refreshed.
            videoEditor.setReverseMode(true);
            if (this.activity.publishModel.isFastImport || this.activity.publishModel.isCutSameVideoType()) {
              this.activity.editorViewModel.getVolumeChangeOpLiveData().setValue(VEVolumeChangeOp.ofVoice(this.activity.publishModel.voiceVolume));
            }
            videoEditor.refreshPreview();
          }
          // Saved effects are replayed whether or not reverse mode was set.
          if (this.activity.publishModel.mEffectList != null) {
            EffectApplier.applyEffects(this.activity.publishModel.mEffectList, this.activity.editorViewModel.getEffectOperationData());
          }
        }
      }
    }

    /**
     * Both outcomes continue the same flow; only operationFailed differs.
     */
    public static final class PublishStepListener
        implements VEListener.k {
      public static ChangeQuickRedirect changeQuickRedirect;
      final VEVideoPublishEditActivity activity;
      final boolean openPage;
      final Intent intent;
      final EditSession publishRequest;

      PublishStepListener(VEVideoPublishEditActivity activity, boolean openPage, Intent intent, EditSession editSession) {
        this.activity = activity;
        this.openPage = openPage;
        this.intent = intent;
        this.publishRequest = editSession;
      }

      @Override
      public final void a(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, PublishStepListener.changeQuickRedirect, false, 174716).isSupported) {
          // Set before proceedAfterCallback so the next step sees the outcome.
          this.activity.operationFailed = true;
          this.activity.proceedAfterCallback(this.openPage, this.intent, publishRequest);
        }
      }

      @Override
      public final void a() {
        if (!PatchProxy.proxy(new Object[0], this, PublishStepListener.changeQuickRedirect, false, 174717).isSupported) {
          this.activity.operationFailed = false;
          this.activity.proceedAfterCallback(this.openPage, this.intent, publishRequest);
        }
      }
    }

    /**
     * Holds only the patch redirect field and has no behaviour.
     */
    public static final class MainActivityRestartRedirect {
      public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Forwards each Triple value to applyFilterMix; other types fail the cast.
     */
    public static final class FilterMixObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      FilterMixObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174709).isSupported) {
          return;
        }
        activity.applyFilterMix((Triple) obj);
      }
    }

    /**
     * Forwards each editor value to onEditorChanged; values must be VideoEditor instances.
     */
    public static final class EditorChangedObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      EditorChangedObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174710).isSupported) {
          return;
        }
        activity.onEditorChanged((VideoEditor) obj);
      }
    }

    /**
     * Forwards each LiveData value to onFlagChanged; a non-Boolean value fails the cast.
     */
    public static final class BooleanFlagObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      BooleanFlagObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174687).isSupported) {
          return;
        }
        activity.onFlagChanged((Boolean) obj);
      }
    }

    /**
     * Forwards each emission to onRefreshSignal; the value carries no data beyond the event itself.
     */
    public static final class RefreshSignalObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      RefreshSignalObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174688).isSupported) {
          return;
        }
        activity.onRefreshSignal((Void) obj);
      }
    }

    /**
     * Stores the delivered view on the activity, then notifies it.
     */
    public static final class SurfaceViewObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      SurfaceViewObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174690).isSupported) {
          return;
        }
        VEVideoPublishEditActivity activity = this.activity;
        SurfaceView surfaceView = (SurfaceView) obj;
        // If the activity's patch handles this, neither the field nor the ready callback is touched.
        if (!PatchProxy.proxy(new Object[]{surfaceView}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174763).isSupported) {
          // Set before onSurfaceViewReady so that callback sees the new view.
          activity.surfaceView = surfaceView;
          activity.onSurfaceViewReady();
        }
      }
    }

    /**
     * Forwards each filter event to the activity; values must be FilterEvent instances.
     */
    public static final class FilterEventObserver
        implements Observer {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final VEVideoPublishEditActivity activity;

      FilterEventObserver(VEVideoPublishEditActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174692).isSupported) {
          return;
        }
        activity.onFilterEvent((FilterEvent) obj);
      }
    }
}
