package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.Context;
import android.graphics.Rect;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.bytedance.creativex.editor.AudioEffectParam;
import com.bytedance.creativex.editor.EditorParams;
import com.bytedance.creativex.editor.RecordData;
import com.bytedance.creativex.editor.StitchParams;
import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.media.MediaSelectionParams;
import com.ss.android.ugc.aweme.property.AIMusicPanelLyricsStickerStrategy;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.model.CutSameEditData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.StatusCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.vesdk.EditorModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of one edit, from the editor to publishing and drafts: where the video came from,
 * what it is, what the editor made of it and what the publish page set. The editor, publish flow
 * and draft code read and write these fields directly. The editor opens its timeline from it as its
 * {@link EditorParams}: the preview clips, each with its cut, speed and rotation. It is the editing
 * context, so it carries the business data that it shares with the recording context.
 */
public class EditSession extends BaseShortVideoContext implements Serializable, EditorParams {
    /** The folder the editor works in; the editor page sets it. */
    public String workspace;

    // where it comes from
    public String creationId;
    /** The id of the draft this edit was opened from (none for a new shoot). */
    public String draftId;
    /** The frames extracted from the shoot for upload (null when none were). */
    public com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel extractFramesModel;
    public String mShootWay;
    /** Where the edit's music was picked (the lyric sticker's song search sets it). */
    public String mMusicOrigin;
    /** Where in the music the video starts, in ms. */
    public int mMusicStart;
    /** The music file the edit goes with (the shoot's); null without music. */
    public String mMusicPath;
    /** The editor's ids of the image stickers put on the video, in layer order (null: no editor). */
    public int[] imageStickerIds;
    public int mShootMode;
    public int mOrigin;
    public boolean mIsFromDraft;
    public boolean mFromCut;
    public boolean mFromMultiCut;
    public boolean isFastImport;
    public boolean isDuet;
    public boolean isStitchMode;
    public boolean isUseMultiEdit;
    public boolean isUploadVideo;
    public boolean isSimpleShootMode;
    public boolean isVideoImageMixFastImport;
    public boolean containBackgroundVideo;
    public boolean clipSupportCut;
    public boolean isFastShoot;
    /** A video shot for review, published straight from the edit page. */
    public boolean isReviewVideo;
    // what it is
    public int videoType;
    public String videoPath;
    public long videoLength;
    public int mVideoWidth;
    public int mVideoHeight;
    public int mVideoFps;
    public int mWatermarkVideoWidth;
    public int mWatermarkVideoHeight;
    public long maxDuration;
    public EditPreviewInfo previewInfo;
    /** Set for a status video only: what it is made from. */
    public StatusCreateVideoData statusCreateVideoData;
    /** Set for an edit made from a cut-same template (a moment is one): its clips. */
    public CutSameEditData cutSameEditData;
    /** The shoot's separately recorded audio, if any; it goes with the upload's files. */
    public String mWavFile;
    // what the editor made of it
    public float voiceVolume;
    public float musicVolume;
    /** The length (ms) of the music put on the edit; 0 without one. */
    public int mCurMusicLength;
    /** Whether the edit's quality is improved automatically (the auto-enhance item). */
    public boolean autoEnhanceOn;
    /** How the quality is improved: 1 lightens, anything else is HDR. */
    public int autoEnhanceType;
    /** Whether the clips are cut to the music's beats (stick point), so the music stays. */
    public boolean isStickPointMode;
    /** Where the edit's content comes from and what it is, as the events report them. */
    public com.ss.android.ugc.aweme.shortvideo.model.AVETParameter avetParameter = new com.ss.android.ugc.aweme.shortvideo.model.AVETParameter();
    /** The voice-over recorded over the video (the voice-over panel saves it). */
    public AudioRecorderParam veAudioRecorderParam;
    public String mStickerID;
    /** The effects laid over the video, in the order they were applied. */
    public ArrayList<EffectPointModel> mEffectList;
    /** The time effect the edit plays with (EffectTimeCalculator's keys), or null. */
    public EffectPointModel mTimeEffect;
    public CompileProbeResult compileProbeResult;
    /** What the uploader measured of the upload speed, for the encode to suit it. */
    public String uploadSpeedInfo;
    public InfoStickerModel infoStickerModel;
    /** The music the subtitles were saved with. */
    public com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleMusicChangeChecker mSubtitleMusicChangeChecker =
            new com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleMusicChangeChecker();
    /** The video's subtitles, null or empty when it has none. */
    public java.util.ArrayList<Object> subtitleData;

    /** Puts the edit's tracking parameters (creation id, shoot way) into params. */
    public void fillParams(java.util.Map<String, String> params) {
        params.put("creation_id", creationId);
        params.put("shoot_way", mShootWay);
    }
    public CoverPublishModel coverPublishModel = new CoverPublishModel();
    /** Where the cover is in the video, in seconds (the publish page's cover chooser picks it). */
    public float mCoverStartTm;
    // what the publish page set
    public String title;
    public int isPrivate;
    /** Whether the post may be recommended (1) or not (0), as the publish page's settings give it. */
    public int allowRecommend;
    public int commentSetting;
    public int reactDuetSetting;
    public String poiId;
    /** The challenges (hashtags) the video takes part in, as they are fetched. */
    public List<Challenge2> challenges;
    public String poiName;
    public String latitude;
    public String longitude;
    public String shopDraftId;
    public String sentenceId;
    /** The title's mentions and hashtags, as spans of it. */
    public List<com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct> structList;
    public String hotSpotTag;
    /** How the published video is also saved on the phone; null: it is not. */
    public com.ss.android.ugc.aweme.shortvideo.edit.model.SaveLocalModel mSaveModel;
    public boolean isFromShortCutPublish;
    public boolean isSaveLocal;
    public VideoCategoryParam videoCategory;
    /** Set for a reaction video: the video it reacts to. */
    public com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams reactionParams;

    public String videoPath() {
        return videoPath;
    }

    public EditPreviewInfo getPreviewInfo() {
        return previewInfo;
    }

    public int videoWidth() {
        return mVideoWidth;
    }

    public int videoHeight() {
        return mVideoHeight;
    }

    public int videoFps() {
        return mVideoFps;
    }

    public boolean isFastShoot() {
        return isFastShoot;
    }

    public boolean isSaveLocal() {
        return isSaveLocal;
    }

    /** Whether several clips are edited together (the multi-clip edit). */
    public boolean isMultiVideoEdit() {
        return isUseMultiEdit;
    }

    public boolean isReviewVideo() {
        return isReviewVideo;
    }

    public boolean isStatusVideoType() {
        return statusCreateVideoData != null;
    }

    public boolean isMvThemeVideoType() {
        return getMvCreateVideoData() != null;
    }

    public boolean isCutSameVideoType() {
        return cutSameEditData != null;
    }

    public boolean isMomentVideoType() {
        return cutSameEditData != null && cutSameEditData.isMoment;
    }

    /** Whether the shoot's separately recorded audio (mWavFile) goes with the upload. */
    public boolean shouldUploadOriginalSound() {
        return mWavFile != null && !mWavFile.isEmpty();
    }

    /** Whether frames extracted from the shoot go with the upload. */
    public boolean shouldUploadExtractFrames() {
        return extractFramesModel != null;
    }

    /** Whether an image is laid over the video as a sticker. */
    public boolean hasImageStickers() {
        if (infoStickerModel == null || infoStickerModel.stickers == null) {
            return false;
        }
        for (com.ss.android.ugc.aweme.editSticker.model.InfoSticker sticker : infoStickerModel.stickers) {
            if (sticker.type == com.ss.android.ugc.aweme.editSticker.model.InfoSticker.TYPE_IMAGE) {
                return true;
            }
        }
        return false;
    }

    public boolean hasInfoStickers() {
        return infoStickerModel != null && infoStickerModel.stickers != null && !infoStickerModel.stickers.isEmpty();
    }

    /** The folder this edit's sticker files are kept in: its workspace. */
    public String draftDir() {
        return workspace;
    }

    /** The video's length in ms. */
    public int getVideoLength() {
        return (int) videoLength;
    }

    public CoverPublishModel getCoverPublishModel() {
        return coverPublishModel;
    }

    public String getWavFile() {
        return mWavFile;
    }

    /** Lyric stickers are offered unless the lyric sticker strategy hides their entrance. */
    public boolean enableLyricSticker() {
        return AIMusicPanelLyricsStickerStrategy.getValue() != AIMusicPanelLyricsStickerStrategy.STYLE_3;
    }

    // EditorParams: what the editor opens. A session holds no saved engine model, stitch, record
    // or template data, so those are null and the editor opens the clips themselves.

    @Override
    public boolean isFromDraft() {
        return mIsFromDraft;
    }

    @Override
    public int getPageType() {
        return mOrigin;
    }

    @Override
    public String getWorkspace() {
        return workspace;
    }

    private List<EditVideoSegment> clips() {
        return previewInfo == null ? new ArrayList<>() : previewInfo.videoList;
    }

    @Override
    public String[] getVideoPaths() {
        List<EditVideoSegment> clips = clips();
        String[] paths = new String[clips.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = clips.get(i).videoPath;
        }
        return paths;
    }

    /** The clips' own audio files, where they have them; null when none has. */
    @Override
    public String[] getAudioPaths() {
        List<String> paths = new ArrayList<>();
        for (EditVideoSegment clip : clips()) {
            if (clip.audioPath != null) {
                paths.add(clip.audioPath);
            }
        }
        return paths.isEmpty() ? null : paths.toArray(new String[0]);
    }

    @Override
    public float getVolume() {
        return voiceVolume;
    }

    @Override
    public float getMusicVolume() {
        return musicVolume;
    }

    @Override
    public String getMusicPath() {
        return mMusicPath;
    }

    @Override
    public int getMusicInPoint() {
        return 0;
    }

    @Override
    public int getMusicOutPoint() {
        return 0;
    }

    @Override
    public com.ss.android.vesdk.EditorParams getTimelineParams() {
        return null;
    }

    @Override
    public long getEditorHandler() {
        return 0L;
    }

    @Override
    public EditorModel getEditorModel() {
        return null;
    }

    @Override
    public StitchParams getStitchParams() {
        return null;
    }

    @Override
    public RecordData getRecordData() {
        return null;
    }

    @Override
    public int getFps() {
        return mVideoFps;
    }

    /** Where each clip starts playing, in ms: its cut's start, or 0 for a whole clip. */
    @Override
    public int[] getVTrimIn() {
        List<EditVideoSegment> clips = clips();
        int[] trims = new int[clips.size()];
        for (int i = 0; i < trims.length; i++) {
            VideoCutInfo cut = clips.get(i).videoCutInfo;
            trims[i] = cut == null ? 0 : (int) cut.getStart();
        }
        return trims;
    }

    /** Where each clip stops playing, in ms: its cut's end, or its length for a whole clip. */
    @Override
    public int[] getVTrimOut() {
        List<EditVideoSegment> clips = clips();
        int[] trims = new int[clips.size()];
        for (int i = 0; i < trims.length; i++) {
            EditVideoSegment clip = clips.get(i);
            trims[i] = (int) (clip.videoCutInfo == null ? clip.videoFileInfo.getDuration() : clip.videoCutInfo.getEnd());
        }
        return trims;
    }

    @Override
    public float[] getSpeedArray() {
        List<EditVideoSegment> clips = clips();
        float[] speeds = new float[clips.size()];
        for (int i = 0; i < speeds.length; i++) {
            VideoCutInfo cut = clips.get(i).videoCutInfo;
            speeds[i] = cut == null ? 1f : cut.getSpeed();
        }
        return speeds;
    }

    @Override
    public int[] getRotateArray() {
        List<EditVideoSegment> clips = clips();
        int[] rotates = new int[clips.size()];
        for (int i = 0; i < rotates.length; i++) {
            VideoCutInfo cut = clips.get(i).videoCutInfo;
            rotates[i] = cut == null ? 0 : cut.getRotate();
        }
        return rotates;
    }

    @Override
    public boolean getEnableEffectNewEngineEdit() {
        return false;
    }

    /** The voice effect picked in the audio effect panel (none: null). */
    public AudioEffectParam veAudioEffectParam;

    @Override
    public AudioEffectParam getVeAudioEffectParam() {
        return veAudioEffectParam;
    }

    @Override
    public MediaSelectionParams getMvCreateVideoData() {
        return null;
    }

    @Override
    public int getCanvasWidth() {
        return mVideoWidth;
    }

    @Override
    public int getCanvasHeight() {
        return mVideoHeight;
    }

    @Override
    public int getPreviewWidth() {
        return previewInfo == null ? mVideoWidth : previewInfo.previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewInfo == null ? mVideoHeight : previewInfo.previewHeight;
    }

    @Override
    public boolean getUseRGBAMode() {
        return false;
    }

    @Override
    public int getRgbaModeResRatio() {
        return 0;
    }

    /**
     * Where a live room's watermark shows on the video (the area stickers keep clear of), given the
     * video's place on screen. The session carries no live room, so the area is empty.
     */
    public Rect getLiveWaterMarkRect(Context context, int[] position) {
        return new Rect();
    }

    /** The editor version the edit opens in (AppServices' edit config), and its stick-point type (0: none). */
    public int newVersion;
    public int stickPointType;

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public void setStickPointType(int stickPointType) {
        this.stickPointType = stickPointType;
    }

    /** The base is not Serializable, so the session carries the base's fields in its own form. */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.defaultWriteObject();
        out.writeObject(new Object[] {getMainBusinessData(), socialData, poiData, commerceData, ugData, techData, globalData, parameter});
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        Object[] base = (Object[]) in.readObject();
        setMainBusinessData((String) base[0]);
        socialData = (String) base[1];
        poiData = (String) base[2];
        commerceData = (String) base[3];
        ugData = (String) base[4];
        techData = (String) base[5];
        globalData = (String) base[6];
        parameter = (com.ss.android.ugc.aweme.shortvideo.model.AVETParameter) base[7];
    }
}
