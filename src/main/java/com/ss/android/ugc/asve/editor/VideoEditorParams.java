package com.ss.android.ugc.asve.editor;

import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VEEditor;

/**
 * The timeline a VideoEditor is opened with from plain paths: the videos, their trims (ms; null
 * keeps each whole), speeds and rotations, the audio files and the output ratio.
 */
public class VideoEditorParams {
    public final String[] videoPaths;
    public int[] trimIn;
    public int[] trimOut;
    public String[] audioPaths;
    public float[] speedArray;
    public ROTATE_DEGREE[] rotateArray;
    private VEEditor.VIDEO_RATIO videoRatio = VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL;

    public VideoEditorParams(String[] videoPaths) {
        this.videoPaths = videoPaths;
    }

    public VEEditor.VIDEO_RATIO getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(VEEditor.VIDEO_RATIO videoRatio) {
        this.videoRatio = videoRatio;
    }
}
