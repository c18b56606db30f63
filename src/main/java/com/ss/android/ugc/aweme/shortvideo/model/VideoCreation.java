package com.ss.android.ugc.aweme.shortvideo.model;

/**
 * What the server answers when a video is about to be uploaded; LocalVideoCreation carries the
 * upload configurations it gives.
 */
public class VideoCreation {
}
