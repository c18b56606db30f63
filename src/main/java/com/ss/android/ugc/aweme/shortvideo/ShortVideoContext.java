package com.ss.android.ugc.aweme.shortvideo;

/**
 * The state of one recording session: who started it and how (creation id, shoot way, draft,
 * entry page), the shoot and record modes, the duration limit and what has been shot so far.
 * The record screen creates it and shares it through ShortVideoContextViewModel.
 */
public class ShortVideoContext extends BaseShortVideoContext implements android.os.Parcelable {
    public String creationId;
    public String shootWay;
    public String draftId;
    public String enterFrom;
    public String videoTitle;
    public int shootMode;
    /** A special shoot goes to quick shoot only in shoot mode 15, whatever its shoot way. */
    public boolean isSpecialShoot;
    public int recordMode;
    public int mvType;
    public boolean isMv;
    public boolean isPhoto;
    public boolean isMusicHidden;
    /** Whether the toolbar's wobble has been shown in this session. */
    public boolean toolbarAnimationPlayed;
    /** Whether this shoot records beside another video (a duet). */
    public boolean duet;
    /** Whether the camera is recording now. */
    public boolean recording;
    /** Whether the page opens on the live tab alone, and what the host's live entry handed it. */
    public boolean liveOnly;
    public Object liveParams;

    /** The bottom tabs change the shoot mode, which a duet keeps fixed (a guess). */
    public boolean shouldHideBottomTab() {
        return duet;
    }
    public int stickerSourceType;
    public String stickerSource;
    /** Longest a video of this session may last, in ms. */
    public long maxDuration;
    /** What the recorded segments last together, in ms. */
    public long shootingTotalTime;
    /** The stickers of the recording: the interact stickers' tracks as JSON (RecordInteractionTracker). */
    public final StickerInfo stickerInfo = new StickerInfo();
    /** The ids of the stickers the shoot uses. */
    public final java.util.ArrayList<String> stickers = new java.util.ArrayList<>();

    public java.util.List<String> stickerList() {
        return stickers;
    }

    public static class StickerInfo implements java.io.Serializable {
        public String interactStickers;
    }

    /** The recorded duration: shootingTotalTime under the name the camera's gesture callers read. */
    public long getRecordedDuration() {
        return shootingTotalTime;
    }
    /** The long-video mode chosen, null when long video is not in use; longVideoEnabled tells
     * whether the device may shoot long videos at all. */
    public Integer longVideoMode;
    public boolean longVideoEnabled;
    /** The music shot to: its file, its length in ms, where the used part starts (ms), its wave. */
    public String mMusicPath;
    public int musicLength;
    public int musicStart;
    public AudioWaveData audioData;
    /** Whether this session may show the exposed prop; EnableExposePropStyle decides the rest. */
    public boolean exposePropSupported = true;
    /** Whether the record page hides its upload entry, and whether the shoot was opened from the
     * publish page; with both, the moments bubble beside the upload entry stays hidden. */
    public boolean hideUploadEntry;
    public boolean isFromPublishPage;
    /** The green screen tab's choices in this session. */
    public GreenScreenInfo greenScreenInfo = new GreenScreenInfo();
    /** Whether this session may shoot in the green screen tab (the tab lands there when set), and
     * whether it records a reaction to another video (which, like a duet, keeps that tab off). */
    public boolean greenScreenEnabled;
    public boolean reaction;
    /** The durations a shoot may choose, in ms (the first is the default); the length of video the
     * chosen one records and the shortest a shoot may be; whether another than the first is chosen. */
    public long[] durationOptions = {DurationConfig.getInstance().getDefaultDuration(), 60_000L};
    public long videoLength;
    public long minDuration;
    public boolean durationChanged;

    public boolean isGreenScreenEnabled() {
        return greenScreenEnabled;
    }

    public boolean isReaction() {
        return reaction;
    }

    public boolean isDurationChanged() {
        return durationChanged;
    }

    /** Chooses the index-th duration option: the shoot's limit and video length become it. */
    public void selectDuration(int index) {
        maxDuration = durationOptions[index];
        videoLength = maxDuration;
        durationChanged = index != 0;
    }
    /** Where the session came from and what it carries on to the publish page (cut-same flow). */
    public String taskId;
    public String tagId;
    public String newSelectedMethod;
    /** The MV effect the shoot uses, if any. */
    public com.ss.android.ugc.effectmanager.effect.model.Effect mvEffect;
    public int activityVideoType;
    public boolean isCommentVideo;
    public com.ss.android.ugc.aweme.comment.model.CommentVideoModel commentVideoModel;
    public java.util.ArrayList<String> hashTags;
    public java.util.ArrayList<com.ss.android.ugc.aweme.discover.model.TaskMentionedUser> mentionedUsers;
    public boolean isFromOpenSdk;
    public com.ss.android.ugc.aweme.shortvideo.edit.EditVideoModel editVideoModel;
    /** Where the chosen media came from (MvTemplateUtils.isValid tells a usable one). */
    public String mediaSource;
    /** The MV the shoot was opened bound to, the user whose video this follows up, and the
     * mention model of a "douplus" entry (handed on to the edit page as they are). */
    public String bindMvId;
    public java.io.Serializable followUpUser;
    public java.io.Serializable mentionUserModel;

    /** Whether this shoot replies to a comment with a video. */
    public boolean hasCommentVideo() {
        return isCommentVideo && commentVideoModel != null;
    }

    public boolean isPhotoMode() {
        return isPhoto;
    }

    public Integer getLongVideoMode() {
        return longVideoMode;
    }

    public boolean isLongVideoEnabled() {
        return longVideoEnabled;
    }

    /** Whether this shoot is in the green screen tab (shoot mode 13, which the tab sets). */
    public boolean isGreenScreen() {
        return shootMode == 13;
    }

    public boolean isDuet() {
        return duet;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isIdle() {
        return !recording;
    }

    public String getmMusicPath() {
        return mMusicPath;
    }

    public int getMusicStart() {
        return musicStart;
    }

    public boolean isExposePropSupported() {
        return exposePropSupported;
    }

    /** No music may be chosen while the session hides music. */
    public boolean isMusicSelectionDisabled() {
        return isMusicHidden;
    }

    /** Whether this is a stitch-face shoot: its music comes from the stitch schedule, not the chooser. */
    public boolean enableStitchFace;
    /** Whether the stitch schedule has a finish page, which names the schedule's music. */
    public boolean enableFinishPageSchedule;
    public StitchContext stitchContext = new StitchContext();

    public boolean isEnableStitchFace() {
        return enableStitchFace;
    }

    public boolean isEnableFinishPageSchedule() {
        return enableFinishPageSchedule;
    }

    public StitchContext getStitchContext() {
        return stitchContext;
    }

    /** The record modes the progress bar's limit follows: a custom shoot, a shoot held to
     * maxDuration, a segmented shoot (held to segmentedMaxDuration), a stitch (held to maxDuration
     * plus its clip's length). */
    public boolean customMode;
    public boolean durationLimitMode;
    public boolean segmentedMode;
    public boolean stitchMode;
    public long segmentedMaxDuration;
    /** The segments recorded so far, in order. */
    public java.util.List<com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension> videoSegments = new java.util.ArrayList<>();
    /** The music this session records to. */
    public MusicContext musicContext = new MusicContext();

    /** Where the shoot was started from: source 1 leaves through the draft box when nothing is
     * recorded (a guess); nothing sets it yet. */
    public int sourceType;
    /** Whether the shoot continues a draft, whether its page was opened for a result, and whether
     * leaving it sets RESULT_OK; the launcher sets forResult, nothing sets the others yet. */
    public boolean fromDraft;
    public boolean forResult;
    public boolean setResultOnExit;
    /** The share from another app that the shoot came in with (the intent's "extra_share_context"). */
    public com.ss.android.ugc.aweme.common.ShareContext shareContext;

    public int sourceType() {
        return sourceType;
    }

    /** How many segments are recorded. */
    public int getRecordedCount() {
        return videoSegments.size();
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public boolean isForResult() {
        return forResult;
    }

    public boolean isCustomMode() {
        return customMode;
    }

    public boolean isDurationLimitMode() {
        return durationLimitMode;
    }

    public boolean isSegmentedMode() {
        return segmentedMode;
    }

    public boolean isStitchMode() {
        return stitchMode;
    }

    public void setMusic(AVMusic music) {
        musicContext.music = music;
    }
    /** Pages hand the session on in intents (the moment and cut-same flows): field by field. */
    public static final Creator<ShortVideoContext> CREATOR = new Creator<ShortVideoContext>() {
        @Override
        public ShortVideoContext createFromParcel(android.os.Parcel in) {
            ShortVideoContext context = new ShortVideoContext();
            try {
                for (java.lang.reflect.Field field : parcelledFields()) {
                    field.set(context, in.readValue(ShortVideoContext.class.getClassLoader()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return context;
        }

        @Override
        public ShortVideoContext[] newArray(int size) {
            return new ShortVideoContext[size];
        }
    };

    private static java.util.List<java.lang.reflect.Field> parcelledFields() {
        java.util.List<java.lang.reflect.Field> fields = new java.util.ArrayList<>();
        for (Class<?> type : new Class<?>[] {BaseShortVideoContext.class, ShortVideoContext.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        try {
            for (java.lang.reflect.Field field : parcelledFields()) {
                dest.writeValue(field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
