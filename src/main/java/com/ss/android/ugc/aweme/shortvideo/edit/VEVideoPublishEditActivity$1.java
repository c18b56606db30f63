package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.effect.time.util.EffectTimeCalculator;
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp;
import dmt.av.video.EffectApplier;
import dmt.av.video.VideoEffectItem;

/**
 * One-shot observer: sets up time effects, reverse playback and effects for the first non-null
 * editor.
 */
public class VEVideoPublishEditActivity$1
    implements Observer<VideoEditor> {
  public static ChangeQuickRedirect changeQuickRedirect;
  final VEVideoPublishEditActivity this$0;

  VEVideoPublishEditActivity$1(VEVideoPublishEditActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onChanged(VideoEditor videoEditor) {
    // A null editor is ignored and the observer stays registered for the next value.
    if (!PatchProxy.proxy(new Object[]{videoEditor}, this, VEVideoPublishEditActivity$1.changeQuickRedirect, false, 174715).isSupported && videoEditor != null) {
      VideoEffectItem effectItem = EffectTimeCalculator.createTimeEffect(videoEditor.getTimelineInfo(), this.this$0.publishModel);
      if (effectItem != null) {
        this.this$0.editorViewModel.getVideoEffectData().setValue(effectItem);
      }
      // Removed after the first editor so this setup never runs twice.
      this.this$0.editorData.removeObserver(this);
      boolean isReverse = EffectTimeCalculator.isReverseEffect(this.this$0.publishModel.mTimeEffect);
      // Reverse setup applies only to drafts whose saved time effect is a reverse effect.
      if (this.this$0.publishModel.mIsFromDraft && isReverse) {
        if (this.this$0.publishModel.isFastImport || this.this$0.publishModel.isCutSameVideoType() || this.this$0.publishModel.clipSupportCut) {
          // These import kinds need reverse audio and temp video paths as well as reverse video.
          videoEditor.setReverseMediaPaths(this.this$0.publishModel.getPreviewInfo().getReverseVideoArray(), this.this$0.publishModel.getPreviewInfo().getReverseAudioArray());
          videoEditor.setTempVideoPaths(this.this$0.publishModel.getPreviewInfo().getTempVideoArray());
        } else {
          videoEditor.setReverseVideoPaths(this.this$0.publishModel.getPreviewInfo().getReverseVideoArray());
        }
        // Paths are set before reverse mode is enabled and the preview refreshed.
        videoEditor.setReverseMode(true);
        if (this.this$0.publishModel.isFastImport || this.this$0.publishModel.isCutSameVideoType()) {
          this.this$0.editorViewModel.getVolumeChangeOpLiveData().setValue(VEVolumeChangeOp.ofVoice(this.this$0.publishModel.voiceVolume));
        }
        videoEditor.refreshPreview();
      }
      // Saved effects are replayed whether or not reverse mode was set.
      if (this.this$0.publishModel.mEffectList != null) {
        EffectApplier.applyEffects(this.this$0.publishModel.mEffectList, this.this$0.editorViewModel.getEffectOperationData());
      }
    }
  }
}
