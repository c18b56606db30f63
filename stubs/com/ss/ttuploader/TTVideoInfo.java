// Stand-in for the com.ss.ttuploader upload service: the result of an upload (the id the video
// got, or the error code).
package com.ss.ttuploader;

public class TTVideoInfo {
    public String mVideoId;
    public long mErrcode;
}
