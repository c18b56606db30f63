package com.ss.android.ugc.aweme.shortvideo.edit;

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import java.io.Serializable;

/**
 * The state of one edit, from the editor to publishing and drafts: where the video came from,
 * what it is, what the editor made of it and what the publish page set. The editor, publish flow
 * and draft code read and write these fields directly.
 */
public class EditSession implements Serializable {
    // where it comes from
    public String creationId;
    public String mShootWay;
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
    // what the editor made of it
    public float voiceVolume;
    public float musicVolume;
    public String mStickerID;
    public CompileProbeResult compileProbeResult;
    // what the publish page set
    public String title;
    public int isPrivate;
    public int commentSetting;
    public int reactDuetSetting;
    public String poiId;
    public String poiName;
    public String latitude;
    public String longitude;
    public String commerceData;
    public String shopDraftId;
    public String sentenceId;
    public boolean isFromShortCutPublish;
    public boolean isSaveLocal;
    public VideoCategoryParam videoCategory;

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
}
