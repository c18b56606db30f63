/*
 * Undoes the last recorded segment of a camera recording, trimming the segment list, the media
 * recorder and the per-segment records together. undo removes the final entry from each store,
 * recomputes the total record time and notifies listeners. When no segments remain, it signals the
 * duet or reaction flow or restores the default state. The progress view and the segments-changed
 * event are updated even when there was nothing to remove.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordState;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent;
import com.ss.android.ugc.aweme.tools.RecordOperationEvent;
import com.ss.android.ugc.aweme.tools.RecordSegmentsEvent;

import kotlin.Unit;

public final class UndoRecordAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraComponent cameraComponent;
    private final RecordControlCoreComponent recordControl;
    private final CameraComponentModel cameraModel;

    public UndoRecordAction(CameraComponent cameraComponent, RecordControlCoreComponent recordControl, CameraComponentModel cameraModel) {
        this.cameraComponent = cameraComponent;
        this.recordControl = recordControl;
        this.cameraModel = cameraModel;
    }

    public final void undo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 170377).isSupported) {
            TimeSpeedModelList segments = this.cameraModel.getSegments();
            // Every removal sits inside this check, so undo on an empty list changes no data and
            // only refreshes progress and posts the change event.
            if (!segments.isEmpty()) {
                this.recordControl.setRecordState(RecordState.ActiveState.INSTANCE);
                // Each store trimmed below drops its last entry to match the segment removed here.
                segments.removeLast();
                RecordControlCoreComponent controlComponent = this.recordControl;
                if (!PatchProxy.proxy(new Object[0], controlComponent, RecordControlCoreComponent.changeQuickRedirect, false, 178780).isSupported) {
                    controlComponent.getMediaRecorder().deleteLastSegment();
                }
                if (this.recordControl.getFrameExtractor() != null) {
                    this.recordControl.getFrameExtractor().removeLastFrames();
                }
                // The total time is recomputed from the remaining segments with calculateRealTime
                // instead of being reduced by the removed segment's length.
                this.cameraModel.setTotalRecordTime(TimeSpeedModelExtension.calculateRealTime(segments));
                this.cameraModel.segmentRecords.stickerRecords.removeLastArray();
                this.cameraModel.segmentRecords.effectRecords.removeLastArray();
                this.cameraModel.segmentRecords.filterRecords.removeLast();
                this.cameraModel.segmentRecords.beautyRecords.removeLast();
                this.cameraModel.segmentRecords.cameraRecords.removeLast();
                this.cameraModel.segmentRecords.speedRecords.removeLast();
                CameraComponentModel cameraModel2 = this.cameraModel;
                // The reaction window info is touched only when reaction params exist, so
                // non-reaction sessions skip this step.
                if (cameraModel2.reactionHolder.reactionParams != null) {
                    cameraModel2.reactionHolder.reactionParams.removeReactionWindowInfo();
                }
                // Drops the extra entry kept for the removed segment
                if (!PatchProxy.proxy(new Object[0], cameraModel2, CameraComponentModel.changeQuickRedirect, false, 170235).isSupported && cameraModel2.recordExtra.segmentItems.size() > 0) {
                    cameraModel2.recordExtra.segmentItems.remove(cameraModel2.recordExtra.segmentItems.size() - 1);
                }
                // Listeners are given the remaining segments and the maximum duration only after
                // every store has been trimmed.
                RecordSegmentsEvent record = RecordSegmentsEvent.create(segments, this.cameraModel.getMaxDuration(), true);
                this.recordControl.dispatchSegmentsEvent(record);
                this.cameraComponent.dispatch(new RecordOperationEvent(4));
                this.recordControl.setSegmentsChanged(true);
            }
            // This is checked again after the removal, so undoing the only segment lands here.
            // Duet and reaction modes get a RecordOperationEvent(3), other modes not opened from a
            // draft go back to the default state, and draft sessions keep their current state.
            if (segments.isEmpty()) {
                if (this.cameraModel.isDuetMode() || this.cameraModel.isReactionMode()) {
                    this.cameraComponent.dispatch(new RecordOperationEvent(3));
                } else if (!this.cameraModel.isFromDraft()) {
                    this.recordControl.restoreState(this.cameraModel.defaultState, false);
                }
            }
            this.recordControl.updateProgressView();
            RecordControlCoreComponent controlComponent = this.recordControl;
            if (!PatchProxy.proxy(new Object[0], controlComponent, RecordControlCoreComponent.changeQuickRedirect, false, 178777).isSupported) {
                controlComponent.segmentsChangedEvent.post(Unit.INSTANCE);
            }
        }
    }
}
