// Stand-in for the com.ss.android.vesdk video engine's editor: no decoder, renderer or encoder
// runs here. It keeps the timeline in memory (video clips with their trims, speeds and rotations, audio
// tracks with ranges and volumes, stickers, filters, effects over spans of it, MV resources), the play
// state and position
// (running on by the clock while playing; info listeners told of shown frames and the end),
// answers the callbacks the callers wait for, and on compile writes an output file that stands
// for the video (a copy of the first clip's file, or an empty file). Durations come from the
// trims given, or from Android's MediaMetadataRetriever when it can read the file.
package com.ss.android.vesdk;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ss.android.vesdk.clipparam.VEClipSourceParam;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VEEditor {
    public enum VIDEO_RATIO { VIDEO_OUT_RATIO_ORIGINAL, VIDEO_OUT_RATIO_1_1, VIDEO_OUT_RATIO_3_4, VIDEO_OUT_RATIO_9_16 }

    public enum SeekFlag { EDITOR_SEEK_FLAG_OnGoing, EDITOR_SEEK_FLAG_LastSeek, EDITOR_SEEK_FLAG_LAST_UpdateIn, EDITOR_SEEK_FLAG_LAST_UpdateOut, EDITOR_SEEK_FLAG_LAST_UpdateInOut }

    public enum GetFramesMode { GET_FRAMES_MODE_NORMAL, GET_FRAMES_MODE_NOEFFECT }

    /** Scale modes of the preview. */
    public enum e { SCALE_MODE_CENTER_CROP, SCALE_MODE_CENTER_INSIDE, SCALE_MODE_CENTER_INSIDE_WITH_2DENGINE }

    /** Play states. */
    public enum j { IDLE, PREPARED, STARTED, PAUSED, STOPPED }

    public static final int OK = 0;
    public static final int ERROR_STATE = -105;
    public static final int ERROR_PARAM = -100;

    /** Info events told to the listeners of addOnInfoListener: a frame of the preview was
     * shown, and the play reached the end of the timeline. */
    static final int INFO_FRAME_SHOWN = 4098;
    static final int INFO_PLAY_END = 4116;

    /** A video clip on the timeline. */
    static final class Clip {
        final String path;
        int trimIn;
        int trimOut;
        double speed = 1.0;
        ROTATE_DEGREE rotate = ROTATE_DEGREE.ROTATE_NONE;
        final List<VEBaseFilterParam> filters = new ArrayList<>();

        Clip(String path, int trimIn, int trimOut) {
            this.path = path;
            this.trimIn = trimIn;
            this.trimOut = trimOut;
        }

        int duration() {
            return (int) ((trimOut - trimIn) / speed);
        }
    }

    /** An audio track: its file, its range in the file, where it starts and its volume. */
    static final class AudioTrack {
        final String path;
        int trimIn;
        int trimOut;
        final int startTime;
        float volume;

        AudioTrack(String path, int trimIn, int trimOut, int startTime, float volume) {
            this.path = path;
            this.trimIn = trimIn;
            this.trimOut = trimOut;
            this.startTime = startTime;
            this.volume = volume;
        }
    }

    private static volatile boolean probeCancelled;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Handler compileHandler = main;
    private String[] reverseVideoPaths = new String[0];
    private final String workspace;
    private final List<Clip> clips = new ArrayList<>();
    private final List<AudioTrack> audioTracks = new ArrayList<>();
    private final List<String> stickers = new ArrayList<>();
    private final List<VEBaseFilterParam> trackFilters = new ArrayList<>();
    private final List<TimelineEffect> effects = new ArrayList<>();
    private final Map<String, String> mvResults = new HashMap<>();
    private j state = j.IDLE;
    private int position;
    private boolean audioEnabled = true;
    private float originVolume = 1f;
    private int backgroundColor;
    private VIDEO_RATIO ratio = VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL;
    private VEListener.VEFirstFrameListener firstFrameListener;
    private VEListener.t mvListener;
    private volatile boolean gettingFrames;
    private final List<VECallback> infoListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** While playing, the position runs on from where play started, by the uptime clock. */
    private long playStartedAt;
    private final Runnable playEnd = this::onPlayEnd;

    public VEEditor(String workspace) {
        this.workspace = workspace;
    }

    public String getWorkspace() {
        return workspace;
    }

    /** Puts the videos on the timeline, each whole, and the audio files as tracks. */
    public int init(String[] videoPaths, String[] transitions, String[] audioPaths, VIDEO_RATIO ratio) {
        if (videoPaths == null || videoPaths.length == 0) {
            return ERROR_PARAM;
        }
        clips.clear();
        audioTracks.clear();
        for (String p : videoPaths) {
            clips.add(new Clip(p, 0, fileDuration(p)));
        }
        if (audioPaths != null) {
            for (String p : audioPaths) {
                audioTracks.add(new AudioTrack(p, 0, fileDuration(p), 0, 1f));
            }
        }
        this.ratio = ratio;
        state = j.IDLE;
        return OK;
    }

    /**
     * Puts the videos on the timeline with their trims (ms), speeds and rotations (null: whole, at
     * speed 1, not turned), and the audio files as tracks.
     */
    public int init2(String[] videoPaths, int[] trimIns, int[] trimOuts, String[] transitions, String[] audioPaths,
                     int[] audioTrimIns, int[] audioTrimOuts, float[] speeds, float[] audioSpeeds, ROTATE_DEGREE[] rotates,
                     VIDEO_RATIO ratio) {
        int res = init(videoPaths, transitions, audioPaths, ratio);
        if (res != OK) {
            return res;
        }
        for (int i = 0; i < clips.size(); i++) {
            Clip c = clips.get(i);
            if (trimIns != null && i < trimIns.length && trimOuts != null && i < trimOuts.length) {
                c.trimIn = trimIns[i];
                // a negative trim out keeps the clip to its end
                if (trimOuts[i] >= 0) {
                    c.trimOut = trimOuts[i];
                }
            }
            if (speeds != null && i < speeds.length && speeds[i] > 0) {
                c.speed = speeds[i];
            }
            if (rotates != null && i < rotates.length && rotates[i] != null) {
                c.rotate = rotates[i];
            }
        }
        for (int i = 0; i < audioTracks.size(); i++) {
            if (audioTrimIns != null && i < audioTrimIns.length && audioTrimOuts != null && i < audioTrimOuts.length) {
                audioTracks.get(i).trimIn = audioTrimIns[i];
                audioTracks.get(i).trimOut = audioTrimOuts[i];
            }
        }
        return OK;
    }

    /** init2 with no speeds or rotations: each clip at speed 1. */
    public int init2(String[] videoPaths, int[] trimIns, int[] trimOuts, String[] transitions, String[] audioPaths,
                     int[] audioTrimIns, int[] audioTrimOuts, VIDEO_RATIO ratio) {
        return init2(videoPaths, trimIns, trimOuts, transitions, audioPaths, audioTrimIns, audioTrimOuts, null, null, null, ratio);
    }

    /**
     * Puts the recording on the timeline: one clip a segment, laid end to end over its video file
     * and cut to its play range, each at the speed its recorded and played lengths give; with
     * withAudio its audio file as a track.
     */
    public int setRecordData(RecordData data, boolean withAudio) {
        if (data == null || data.videoPath == null) {
            return ERROR_PARAM;
        }
        clips.clear();
        audioTracks.clear();
        long from = data.playStartUs / 1000;
        long to = data.playEndUs < 0 ? Long.MAX_VALUE : data.playEndUs / 1000;
        long fileAt = 0;
        for (RecordData.RecordSegment segment : data.segments) {
            long in = Math.max(fileAt, from);
            long out = Math.min(fileAt + segment.realDuration, to);
            if (out > in) {
                Clip clip = new Clip(data.videoPath, (int) in, (int) out);
                if (segment.duration > 0) {
                    clip.speed = (double) segment.realDuration / segment.duration;
                }
                clips.add(clip);
            }
            fileAt += segment.realDuration;
        }
        if (withAudio && data.audioPath != null) {
            audioTracks.add(new AudioTrack(data.audioPath, 0, fileDuration(data.audioPath), 0, 1f));
        }
        state = j.IDLE;
        return OK;
    }

    /** The part of the surface the preview is drawn in, in pixels: x, y, width, height. */
    private final int[] previewRect = new int[4];

    public int setPreviewRect(int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return ERROR_PARAM;
        }
        previewRect[0] = x;
        previewRect[1] = y;
        previewRect[2] = width;
        previewRect[3] = height;
        return OK;
    }

    /** The size the video is shown at: the preview rectangle's. */
    public VESize getVideoSize() {
        return new VESize(previewRect[2], previewRect[3]);
    }

    /** Each info sticker's opacity (0..1) by its id; one never set is opaque. */
    private final java.util.Map<Integer, Float> stickerAlpha = new java.util.HashMap<>();

    public int setInfoStickerAlpha(int stickerId, float alpha) {
        stickerAlpha.put(stickerId, alpha);
        return OK;
    }

    public float getInfoStickerAlpha(int stickerId) {
        Float alpha = stickerAlpha.get(stickerId);
        return alpha == null ? 1f : alpha;
    }

    /** Each info sticker's move (x, y), rotation (degrees) and scale by its id. */
    private final java.util.Map<Integer, float[]> stickerTransforms = new java.util.HashMap<>();

    private float[] stickerTransform(int stickerId) {
        float[] t = stickerTransforms.get(stickerId);
        if (t == null) {
            t = new float[]{0f, 0f, 0f, 1f};
            stickerTransforms.put(stickerId, t);
        }
        return t;
    }

    /** Scales the sticker by the ratio, relative to its current scale. */
    public int setInfoStickerScale(int stickerId, float ratio) {
        stickerTransform(stickerId)[3] *= ratio;
        return OK;
    }

    public int translateInfoSticker(int stickerId, float dx, float dy) {
        float[] t = stickerTransform(stickerId);
        t[0] += dx;
        t[1] += dy;
        return OK;
    }

    public int rotateInfoSticker(int stickerId, float degrees) {
        stickerTransform(stickerId)[2] += degrees;
        return OK;
    }

    /** The file's duration in ms as Android reads it, 0 when it cannot. */
    static int fileDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    public int insertClips(int trackIndex, int index, List<VEClipSourceParam> sources, List<VEClipTimelineParam> timelines) {
        if (sources == null || timelines == null || sources.size() != timelines.size() || index < 0 || index > clips.size()) {
            return ERROR_PARAM;
        }
        for (int i = 0; i < sources.size(); i++) {
            VEClipTimelineParam t = timelines.get(i);
            Clip c = new Clip(sources.get(i).clipFilePath, t.trimIn, t.trimOut);
            c.speed = t.speed > 0 ? t.speed : 1.0;
            clips.add(index + i, c);
        }
        return OK;
    }

    /**
     * Appends one clip a path, cut to its trim in and out; the per-segment flags and labels are
     * not kept here (a plain stand-in).
     */
    public int addSegments(int[] trimIns, int[] trimOuts, String[] paths, int[] flags, int[] layers, String[] labels) {
        if (trimIns == null || trimOuts == null || paths == null
                || trimIns.length != paths.length || trimOuts.length != paths.length) {
            return ERROR_PARAM;
        }
        for (int i = 0; i < paths.length; i++) {
            clips.add(new Clip(paths[i], trimIns[i], trimOuts[i]));
        }
        return OK;
    }

    public int updateClipsTimelineParam(int type, int trackIndex, int[] clipIndices, VEClipTimelineParam[] params) {
        if (clipIndices == null || params == null || clipIndices.length != params.length) {
            return ERROR_PARAM;
        }
        for (int i = 0; i < clipIndices.length; i++) {
            int k = clipIndices[i];
            if (k < 0 || k >= clips.size()) {
                return ERROR_PARAM;
            }
            clips.get(k).trimIn = params[i].trimIn;
            clips.get(k).trimOut = params[i].trimOut;
            clips.get(k).speed = params[i].speed > 0 ? params[i].speed : 1.0;
        }
        return OK;
    }

    /**
     * Cuts the timeline down to [start, end) (ms of the timeline): clips wholly outside go, the
     * clips at either edge are trimmed in their files (by their speed).
     */
    public int trimClips(int trackIndex, int start, int end) {
        if (start < 0 || end <= start) {
            return ERROR_PARAM;
        }
        List<Clip> kept = new ArrayList<>();
        int at = 0;
        for (Clip c : clips) {
            int from = at;
            int to = at + c.duration();
            at = to;
            if (to <= start || from >= end) {
                continue;
            }
            if (end < to) {
                c.trimOut = c.trimIn + (int) ((end - from) * c.speed);
            }
            if (start > from) {
                c.trimIn += (int) ((start - from) * c.speed);
            }
            kept.add(c);
        }
        clips.clear();
        clips.addAll(kept);
        return OK;
    }

    public int clearClips() {
        clips.clear();
        position = 0;
        return OK;
    }

    /** Adds a filter to a track; answers its index. */
    public int addTrackFilter(int type, int trackIndex, VEBaseFilterParam filter) {
        trackFilters.add(filter);
        return trackFilters.size() - 1;
    }

    /** An effect laid over a span of the timeline: its package folder, its start and end (ms). */
    public static final class TimelineEffect {
        public final String path;
        public final int start;
        public final int end;

        TimelineEffect(String path, int start, int end) {
            this.path = path;
            this.start = start;
            this.end = end;
        }
    }

    /** Lays the effect whose package is at path over start..end of the timeline; answers its index. */
    public int addEffect(String path, int start, int end) {
        if (path == null || end < start) {
            return ERROR_PARAM;
        }
        effects.add(new TimelineEffect(path, start, end));
        return effects.size() - 1;
    }

    /** Takes the effect of this index off the timeline. */
    public int removeEffect(int index) {
        if (index < 0 || index >= effects.size()) {
            return ERROR_PARAM;
        }
        effects.remove(index);
        return OK;
    }

    /** The effects over the timeline, in the order they were laid. */
    public List<TimelineEffect> getEffects() {
        return new ArrayList<>(effects);
    }

    public int updateClipFilter(int clipIndex, int filterIndex, VEBaseFilterParam filter) {
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            return ERROR_PARAM;
        }
        List<VEBaseFilterParam> f = clips.get(clipIndex).filters;
        while (f.size() <= filterIndex) {
            f.add(null);
        }
        f.set(filterIndex, filter);
        return OK;
    }

    /** Adds an audio track; answers its index. */
    public int addAudioTrack(String path, int trimIn, int trimOut, int startTime, int volume, boolean loop) {
        audioTracks.add(new AudioTrack(path, trimIn, trimOut, startTime, volume / 100f));
        return audioTracks.size() - 1;
    }

    public int setMusicRange(int trackIndex, int trimIn, int trimOut) {
        if (trackIndex < 0 || trackIndex >= audioTracks.size()) {
            return ERROR_PARAM;
        }
        audioTracks.get(trackIndex).trimIn = trimIn;
        audioTracks.get(trackIndex).trimOut = trimOut;
        return OK;
    }

    /** The volume of a track: type 0 the video's own sound, 1 an audio track. */
    public boolean setTrackVolume(int trackIndex, int type, float volume) {
        if (type == 0) {
            originVolume = volume;
            return true;
        }
        if (trackIndex < 0 || trackIndex >= audioTracks.size()) {
            return false;
        }
        audioTracks.get(trackIndex).volume = volume;
        return true;
    }

    /** The volume a track plays at: type 0 the video's own sound, 1 an audio track (0 for none). */
    public float getTrackVolume(int trackIndex, int type) {
        if (type == 0) {
            return originVolume;
        }
        return trackIndex < 0 || trackIndex >= audioTracks.size() ? 0f : audioTracks.get(trackIndex).volume;
    }

    public void setOriginAudioVolume(boolean enable, float volume) {
        originVolume = enable ? volume : 0f;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /** Adds an image sticker; answers its index. */
    public int addImageSticker(String path, float width, float height, float x, float y) {
        stickers.add(path);
        return stickers.size() - 1;
    }

    /** Where the video is shown on the canvas: centre, rotation and scaled size. */
    private final float[] displayState = new float[5];

    public int setDisplayState(float cx, float cy, float degree, int scaleWidth, int scaleHeight) {
        displayState[0] = cx;
        displayState[1] = cy;
        displayState[2] = degree;
        displayState[3] = scaleWidth;
        displayState[4] = scaleHeight;
        return OK;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setFirstFrameListener(VEListener.VEFirstFrameListener listener) {
        firstFrameListener = listener;
    }

    /** Each listener added is told of the engine's info events on the main thread. */
    public void addOnInfoListener(VECallback listener) {
        if (listener != null && !infoListeners.contains(listener)) {
            infoListeners.add(listener);
        }
    }

    public void removeOnInfoListener(VECallback listener) {
        infoListeners.remove(listener);
    }

    /** Told each shown frame's timeline position (ms), as its second value. */
    private VEListener.z videoOutputListener;

    public void setVideoOutputListener(VEListener.z listener) {
        videoOutputListener = listener;
    }

    private void tellInfo(int type) {
        final VEListener.z output = videoOutputListener;
        if (type == INFO_FRAME_SHOWN && output != null) {
            main.post(() -> output.a(0, getCurrentPosition()));
        }
        if (!infoListeners.isEmpty()) {
            main.post(() -> {
                for (VECallback l : infoListeners) {
                    l.onCallback(type, OK, 0f, null);
                }
            });
        }
    }

    private void onPlayEnd() {
        position = getDuration();
        state = j.PAUSED;
        tellInfo(INFO_PLAY_END);
    }

    public void setMvListener(VEListener.t listener) {
        mvListener = listener;
    }

    /** Loads an MV template over the media: the template asks for its algorithms at once. */
    public int initMv(String templatePath, String[] mediaPaths, String[] mediaTypes) {
        if (mediaPaths == null) {
            return ERROR_PARAM;
        }
        clips.clear();
        for (String p : mediaPaths) {
            clips.add(new Clip(p, 0, fileDuration(p)));
        }
        if (mvListener != null) {
            mvListener.a();
        }
        return OK;
    }

    /** A clip of the MV timeline, by its index on its track. */
    public static final class MvClip {
        public final int clipIndex;

        MvClip(int clipIndex) {
            this.clipIndex = clipIndex;
        }
    }

    /** The clips made from one media file given to initMv, by track (the MV's clips are on track 0). */
    public Map<Integer, List<MvClip>> getMvResourcesBySource(String source) {
        List<MvClip> found = new ArrayList<>();
        for (int i = 0; i < clips.size(); i++) {
            if (clips.get(i).path.equals(source)) {
                found.add(new MvClip(i));
            }
        }
        Map<Integer, List<MvClip>> byTrack = new HashMap<>();
        if (!found.isEmpty()) {
            byTrack.put(0, found);
        }
        return byTrack;
    }

    /** Edits between beginEdit and endEdit go to the engine together; the stand-in applies each at once. */
    public int beginEdit() {
        return OK;
    }

    public int endEdit() {
        return OK;
    }

    public int setMvAlgorithmResult(int clipIndex, int trackIndex, String path, VEMVAlgorithmConfig.MV_REESULT_IN_TYPE type) {
        mvResults.put(clipIndex + "/" + trackIndex + "/" + type, path);
        return OK;
    }

    public int prepare() {
        if (state == j.IDLE || state == j.STOPPED) {
            state = j.PREPARED;
        }
        return OK;
    }

    public int refresh() {
        if (firstFrameListener != null) {
            final VEListener.VEFirstFrameListener l = firstFrameListener;
            main.post(l::onRendered);
        }
        tellInfo(INFO_FRAME_SHOWN);
        return OK;
    }

    public int play() {
        if (state == j.IDLE) {
            return ERROR_STATE;
        }
        position = getCurrentPosition();
        if (position >= getDuration()) {
            position = 0;
        }
        state = j.STARTED;
        startClock();
        refresh();
        return OK;
    }

    private void startClock() {
        playStartedAt = SystemClock.uptimeMillis();
        main.removeCallbacks(playEnd);
        main.postDelayed(playEnd, getDuration() - position);
    }

    public int pause() {
        if (state == j.STARTED) {
            position = getCurrentPosition();
            main.removeCallbacks(playEnd);
            state = j.PAUSED;
        }
        return OK;
    }

    public int stop() {
        main.removeCallbacks(playEnd);
        state = j.STOPPED;
        position = 0;
        return OK;
    }

    public j getState() {
        return state;
    }

    /** Moves the play position, kept within the timeline. */
    public int seek(int timeMs, SeekFlag flag) {
        if (timeMs < 0) {
            return ERROR_PARAM;
        }
        position = Math.min(timeMs, getDuration());
        if (state == j.STARTED) {
            startClock();
        }
        return OK;
    }

    public int getCurPosition() {
        return getCurrentPosition();
    }

    public int getCurrentPosition() {
        if (state != j.STARTED) {
            return position;
        }
        return (int) Math.min(getDuration(), position + SystemClock.uptimeMillis() - playStartedAt);
    }

    /** The time on the timeline (ms) at which the clips, laid end to end as recorded, reach
     * videoTimeMs: each clip's part counts at its speed; past the last clip is its end. */
    public int toEditorTime(int videoTimeMs) {
        int left = Math.max(videoTimeMs, 0);
        int timeline = 0;
        for (Clip c : clips) {
            int span = c.trimOut - c.trimIn;
            if (left <= span) {
                return timeline + (int) (left / c.speed);
            }
            left -= span;
            timeline += c.duration();
        }
        return timeline;
    }

    /** How the clip at index on the timeline is turned. */
    public ROTATE_DEGREE getClipRotate(int clipIndex) {
        return clips.get(clipIndex).rotate;
    }

    /** The length of the timeline in ms. */
    public int getDuration() {
        int total = 0;
        for (Clip c : clips) {
            total += c.duration();
        }
        return total;
    }

    public int getVideoDuration() {
        return getDuration();
    }

    public void setScaleMode(e mode) {
    }

    public void setGridSize(int columns, int rows) {
    }

    public void setPageMode(int mode) {
    }

    /** Reverses the first clip: the reversed video stands as a copy of it in the workspace. */
    public int genReverseVideo() {
        if (clips.isEmpty()) {
            return ERROR_STATE;
        }
        File out = new File(workspace, "reverse_" + new File(clips.get(0).path).getName());
        if (!copy(clips.get(0).path, out)) {
            return ERROR_STATE;
        }
        reverseVideoPaths = new String[] {out.getPath()};
        return OK;
    }

    /**
     * Prepares an audio effect over the timeline's sound: each source (the audio tracks, else the
     * clips' own sound) stands prepared as a copy in the workspace, whose bytes go to the callback
     * under the effect's id (ret OK, or ERROR_STATE for a source that could not be read). Answers
     * OK when a source was prepared, else ERROR_STATE (nothing on the timeline, or none read).
     */
    public int prepareAudioEffect(String effectId, VEListener.AudioDataCallback callback) {
        List<String> sources = new ArrayList<>();
        for (AudioTrack t : audioTracks) {
            sources.add(t.path);
        }
        if (sources.isEmpty()) {
            for (Clip c : clips) {
                sources.add(c.path);
            }
        }
        int prepared = 0;
        for (int i = 0; i < sources.size(); i++) {
            File out = new File(workspace, effectId + "_" + i + ".audio");
            byte[] data = null;
            if (sources.get(i) != null && new File(sources.get(i)).isFile() && copy(sources.get(i), out)) {
                data = new byte[(int) out.length()];
                try (java.io.DataInputStream in = new java.io.DataInputStream(new FileInputStream(out))) {
                    in.readFully(data);
                } catch (IOException e) {
                    data = null;
                }
            }
            if (data != null) {
                prepared++;
            }
            if (callback != null) {
                callback.onAudioData(effectId, data != null ? OK : ERROR_STATE, data);
            }
        }
        return prepared > 0 ? OK : ERROR_STATE;
    }

    /** The reversed videos genReverseVideo made (none before it ran). */
    public String[] getReverseVideoPaths() {
        return reverseVideoPaths;
    }

    /** Compile callbacks are told on the looper given here (the main one when null); the engine
     * here sends no other events to the listener. */
    public void setCompileListener(VECommonCallback listener, Looper looper) {
        compileHandler = looper == null ? main : new Handler(looper);
    }

    /** Writes the video to outputPath, then tells the listener: progress, done or error. */
    public boolean compile(final String outputPath, String wavPath, VEVideoEncodeSettings settings, final VEListener.VEEditorCompileListener listener) {
        if (clips.isEmpty() || outputPath == null) {
            return false;
        }
        final String source = clips.get(0).path;
        new Thread(() -> {
            boolean ok = copy(source, new File(outputPath));
            if (listener != null) {
                compileHandler.post(() -> {
                    if (ok) {
                        listener.onCompileProgress(1f);
                        listener.onCompileDone();
                    } else {
                        listener.onCompileError(ERROR_STATE, 0, 0f, "cannot write " + outputPath);
                    }
                });
            }
        }, "ve-compile").start();
        return true;
    }

    static boolean copy(String from, File to) {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File src = from == null ? null : new File(from);
        try (OutputStream os = new FileOutputStream(to)) {
            if (src != null && src.isFile()) {
                try (InputStream in = new FileInputStream(src)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void stopGetFrames() {
        gettingFrames = false;
    }

    /** Gives the listener one blank frame of the size asked for each time given, then null
     * (the end); stopGetFrames ends it early. A side of -1 follows the other (square frames). */
    public int getFrames(int[] timesMs, int width, int height, GetFramesMode mode, VEListener.GetFramesListener listener) {
        if (width == -1) {
            width = height;
        } else if (height == -1) {
            height = width;
        }
        if (timesMs == null || listener == null || width <= 0 || height <= 0) {
            return ERROR_PARAM;
        }
        gettingFrames = true;
        for (int t : timesMs) {
            if (!gettingFrames) {
                break;
            }
            byte[] frame = new byte[width * height * 4];
            listener.onFrame(frame, frame.length, width, height, t);
        }
        gettingFrames = false;
        listener.onFrame(null, 0, width, height, 0f);
        return OK;
    }

    /**
     * Asks whether compiling the range (ms) of the video at the size given would be fast enough;
     * with no encoder here the answer is at once. A missing video does not start.
     */
    public static int compileProbe(String inputPath, String outputPath, int width, int height, long startMs,
                                   long endMs, String settings, VEListener.i listener) {
        if (inputPath == null || !new File(inputPath).isFile()) {
            return ERROR_PARAM;
        }
        probeCancelled = false;
        if (listener != null) {
            listener.a(OK, 0, 1f);
        }
        return OK;
    }

    public static void cancelCompileProbe() {
        probeCancelled = true;
    }

    public void destroy() {
        main.removeCallbacks(playEnd);
        clips.clear();
        audioTracks.clear();
        stickers.clear();
        trackFilters.clear();
        mvResults.clear();
        state = j.IDLE;
        position = 0;
    }
}
