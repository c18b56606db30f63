/*
 * Builds the multi-edit video state for an edit context and emits it on an Rx emitter as an
 * Optional, followed by completion. It reads the recorded segments from the workspace and, when a
 * segment is being replaced, splices them into the saved recording. It then points the data at the
 * concatenated video and audio files, converts it to edit record data and merges it with any
 * current multi-edit state. A null at any stage becomes an absent Optional. Unless a patch proxy
 * takes over or an exception escapes, the observer always gets exactly one item and then
 * completion.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Optional;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.recorder.RecorderWorkspace;
import com.ss.android.ugc.aweme.setting.StudioDuetChangeLayout;
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog.MultiEditRecordMerger;
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordHelper;
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.MultiEditVideoState;
import com.ss.android.ugc.tools.utils.CollectionUtils3;
import com.ss.android.ugc.tools.utils.LogUtils;

import com.ss.android.vesdk.RecordData;
import com.ss.android.vesdk.VeLogger;

import dmt.av.video.encode.WorkspaceAdapter;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordReplaceFunction implements Function1 {
    public static ChangeQuickRedirect changeRedirect;

    private final RecordControlBinder recordHelper;
    private final ObservableEmitter emitter;
    private final EditContext data;
    private final String metaData;

    RecordReplaceFunction(RecordControlBinder recordHelper, ObservableEmitter emitter, EditContext data, String metaData) {
        this.recordHelper = recordHelper;
        this.emitter = emitter;
        this.data = data;
        this.metaData = metaData;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeRedirect, false, 170438);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        RecordControlBinder recordControlBinder = this.recordHelper;
        ObservableEmitter observableEmitter = this.emitter;
        EditContext editContext = this.data;
        String str = this.metaData;
        Integer replaceIndex = (Integer) obj;
        PatchProxyResult binderResult = PatchProxy.proxy(new Object[]{observableEmitter, editContext, str, replaceIndex}, recordControlBinder, RecordControlBinder.changeRedirect, false, 170461);
        if (binderResult.isSupported) {
            return (Unit) binderResult.result;
        }
        MultiEditVideoState multiEditVideoState;
        // A further patch-proxy check can supply the state directly. That skips the build, but the
        // supplied state is still emitted at the end.
        PatchProxyResult stateResult = PatchProxy.proxy(new Object[]{editContext, str}, recordControlBinder, RecordControlBinder.changeRedirect, false, 170446);
        if (stateResult.isSupported) {
            multiEditVideoState = (MultiEditVideoState) stateResult.result;
        } else {
            boolean z;
            // z is false whenever record mode is 1. For a duet it is true when the new duet layout
            // is off or the duet is legacy. For any other recording it is true when the sound is
            // not muted and music is set. For example, mode 0, no duet, unmuted, with music gives
            // true.
            if (editContext.getRecordMode() != 1
                    && (editContext.isDuet() ? !StudioDuetChangeLayout.enableNewDuet() || editContext.isLegacyDuet()
                    : !editContext.isMuted() && editContext.getMusic() != null)) {
                z = true;
            } else {
                z = false;
            }
            // A null result here ends the build, and an absent Optional is emitted.
            RecordData recordData = RecordData.create(new RecorderWorkspace(new WorkspaceAdapter(editContext.getWorkspace())), z);
            if (recordData == null) {
                LogUtils.log("record data == null");
                multiEditVideoState = null;
            } else {
                SegmentReplaceInfo replaceInfo = editContext.getSegmentReplaceInfo();
                RecordData recordData2 = recordData;
                // Replacement applies only when the replace info holds saved record data with at
                // least one segment. Otherwise the data just read from the workspace is used as it
                // is.
                if (replaceInfo != null && replaceInfo.recordData != null && !CollectionUtils3.isEmpty(replaceInfo.recordData.segments)) {
                    int index = replaceInfo.replaceIndex;
                    recordData2 = replaceInfo.recordData;
                    VeLogger.info(RecordData.TAG, "replaceSegmentData...");
                    // The index must point into the saved segments, and the new recording must
                    // have at least one segment. If not, an error is logged, the saved segments
                    // stay untouched, and recordData2 is still the saved data rather than the
                    // fresh recording.
                    if (index >= 0 && index < recordData2.segments.size() && recordData.segments != null && recordData.segments.size() != 0) {
                        // The removed segment's duration is the budget the new segments must fill.
                        long removedDuration = recordData2.segments.remove(index).duration;
                        long elapsed = 0L;
                        // Put the new segments in place of the removed one, clipping the last to the removed duration
                        for (RecordData.RecordSegment recordSegment : recordData.segments) {
                            // Once a segment would reach or pass the budget, it is cut to the
                            // remainder, inserted as the last one, and any later segments are
                            // dropped. For example, with a removed duration of 5000 and new
                            // segments of 2000, 2000 and 3000: the first two are inserted as they
                            // are (elapsed becomes 4000), and the third would reach 7000, so it is
                            // cut to 1000. If the new segments add up to less than the budget, all
                            // of them are inserted unclipped and the total gets shorter.
                            if (recordSegment.duration + elapsed - removedDuration >= 0L) {
                                // elapsed is reused to hold the remainder, so all four duration
                                // fields receive the same clipped value.
                                elapsed = removedDuration - elapsed;
                                recordSegment.realDuration = elapsed;
                                recordSegment.duration = elapsed;
                                recordSegment.trimOutDuration = elapsed;
                                recordSegment.recordDuration = elapsed;
                                recordData2.segments.add(index, recordSegment);
                                break;
                            }
                            recordData2.segments.add(index, recordSegment);
                            elapsed += recordSegment.duration;
                            // index advances so each insert lands after the previous one, which
                            // keeps the new segments in recording order.
                            index++;
                        }
                    } else {
                        VeLogger.error(RecordData.TAG, "Parameter error");
                    }
                }
                // These paths are set on whichever data is used, replaced or fresh, and they
                // overwrite any saved paths.
                recordData2.videoPath = editContext.getWorkspace().getConcatVideoFile().getAbsolutePath();
                recordData2.audioPath = editContext.getWorkspace().getConcatAudioFile().getAbsolutePath();
                MultiEditVideoState multiEditVideoState2 = new MultiEditVideoState();
                // A multi-edit state from the replace info is reused and changed in place.
                // Otherwise a new state is started.
                if (editContext.getSegmentReplaceInfo() != null && editContext.getSegmentReplaceInfo().multiEditState != null) {
                    multiEditVideoState2 = editContext.getSegmentReplaceInfo().multiEditState;
                }

                EditVideoRecordData multiEditVideoRecordData = EditVideoRecordHelper.create(recordData2, editContext.getWorkspace().getEditDir().getAbsolutePath());
                if (multiEditVideoRecordData == null) {
                    multiEditVideoState = null;
                } else {
                    if (multiEditVideoState2.curMultiEditVideoRecordData != null) {
                        // segmentSizeChange is only ever set to true here, never cleared. A reused
                        // state that was already marked keeps that mark.
                        if (multiEditVideoRecordData.segmentDataList.size() != multiEditVideoState2.curMultiEditVideoRecordData.segmentDataList.size()) {
                            multiEditVideoState2.segmentSizeChange = true;
                        }
                        // If the merge returns null, an absent Optional is emitted and the emitter
                        // completes at once. The state's current data stays as it was, although
                        // segmentSizeChange may already have been set.
                        multiEditVideoRecordData = MultiEditRecordMerger.INSTANCE.merge(multiEditVideoRecordData, multiEditVideoState2.curMultiEditVideoRecordData);
                        if (multiEditVideoRecordData == null) {
                            observableEmitter.onNext(Optional.fromNullable(null));
                            observableEmitter.onComplete();
                            return Unit.INSTANCE;
                        }
                    }
                    // On the first build for this state, isSingleVideo records whether there is
                    // exactly one segment, and cloneData() of the result is stored as the origin
                    // data. Later builds leave both untouched.
                    if (multiEditVideoState2.curMultiEditVideoRecordData == null) {
                        multiEditVideoRecordData.isSingleVideo = multiEditVideoRecordData.segmentDataList.size() == 1;
                        multiEditVideoState2.originMultiEditRecordData = multiEditVideoRecordData.cloneData();
                    }
                    multiEditVideoState2.curMultiEditVideoRecordData = multiEditVideoRecordData;
                    // The metadata string replaces any value stored earlier.
                    multiEditVideoState2.videoMetaData = str;
                    multiEditVideoState = multiEditVideoState2;
                }
            }
        }
        // Reached on every path except a failed merge, a patch takeover and a thrown exception. A
        // null state becomes an absent Optional.
        observableEmitter.onNext(Optional.fromNullable(multiEditVideoState));
        observableEmitter.onComplete();
        return Unit.INSTANCE;
    }
}
