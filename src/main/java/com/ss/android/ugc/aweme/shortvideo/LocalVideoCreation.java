package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

/** The server's answer for a video uploaded from this device: how to upload it and resolve hosts. */
public class LocalVideoCreation extends VideoCreation {
    public UploadVideoConfig uploadVideoConfig;
    public UploadSettingConfig uploadSettingConfig;
}
