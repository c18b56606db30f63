package com.ss.android.ugc.aweme.draft.model;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import com.ss.android.ugc.aweme.media.MediaSelectionParams;
import java.io.Serializable;
import java.util.List;

/**
 * One saved draft as the draft box lists it: when it was saved ({@code time}) and where it sorts
 * (newest first by {@code sortTime}), how its card shows ({@code viewMode}), the media file it
 * was made from, the filter it used, its music, the live room it came from and, for a photo
 * movie, the movie's state. Its files (export, resources, effects, cover) are what its size counts.
 */
public class Draft implements Serializable {
    public long time;
    public long sortTime;
    public int viewMode;
    public int filterId;
    public String mediaFilePath;
    public PhotoMovieContext photoMovieContext;
    public AVMusic music;
    public LivePublishModel livePublishModel;
    /** The edit the draft saves (its cover text goes on the draft's cover). */
    public EditSession mediaInfo;
    /** The publish fields of the draft's video (its challenges), as the editor's publish adds them. */
    public DraftInfo aweme;
    /** The draft's own id: the creation id of the edit it saves. */
    public String draftId;

    /** Whether the draft is ticked in the draft box's multi-select. */
    public transient boolean selected;

    public String getDraftId() {
        return draftId;
    }

    /** What the draft's last export wrote. */
    public EditInfo editInfo;
    public ResourceInfo resourceInfo;
    public EffectListModel effectListModel;
    /** The draft's cover picture. */
    public String coverPath;
    /** The cover picked on the cover page (an album's own cover picture). */
    public CoverModel coverModel;

    /** A draft holds an edit or a photo movie; one with neither has nothing to reopen. */
    public boolean isValid() {
        return mediaInfo != null || photoMovieContext != null;
    }

    /** An album draft: a video made of pictures from the album mixed in (guess: the mixed import). */
    public boolean isAlbum() {
        return mediaInfo != null && mediaInfo.isVideoImageMixFastImport;
    }

    public ResourceInfo getResourceInfo() {
        return resourceInfo;
    }

    /** The MV template data of the draft's edit, if it is an MV. */
    public MediaSelectionParams getMvData() {
        return mediaInfo == null ? null : mediaInfo.getMvCreateVideoData();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public CoverModel getCoverModel() {
        return coverModel;
    }

    /** How the draft box draws the draft's card: a full card, a half card, or one without its bottom space. */
    public interface ViewMode {
        int all = 0;
        int half = 1;
        int none = 2;
    }

    /** The caption the draft box shows: the edit's title, its mentions and its challenges; null without an edit. */
    public TextInfo getTextInfo() {
        return mediaInfo == null ? null : new TextInfo(mediaInfo.title, mediaInfo.structList, mediaInfo.challenges);
    }

    /** What tags the draft's cover view, so that a cover that loads late goes only on this draft's card. */
    public String coverKey() {
        return draftId + ":" + time;
    }

    public static class TextInfo {
        public final String text;
        public final List<com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct> mentions;
        public final List<com.ss.android.ugc.aweme.shortvideo.Challenge2> challenges;

        TextInfo(String text, List<com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct> mentions,
                List<com.ss.android.ugc.aweme.shortvideo.Challenge2> challenges) {
            this.text = text;
            this.mentions = mentions;
            this.challenges = challenges;
        }
    }

    public static class EditInfo implements Serializable {
        public String outputFile;
    }

    /** The directory of the resources the draft downloaded. */
    public static class ResourceInfo implements Serializable {
        public String resourceDir;
    }

    /** The effects laid over the draft's video. */
    public static class EffectListModel implements Serializable {
        public List<EffectPoint> effectPointModels;
    }

    /** One effect: the directory of its resources. */
    public static class EffectPoint implements Serializable {
        public String resDir;
    }

    public static class CoverModel implements Serializable {
        public String coverPath;
    }
}
