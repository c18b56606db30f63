// Stand-in for the com.ss.ttuploader upload service: the uploader's questions and events.
// onNotify: 0 done, 1 progress (percent), 2 failed.
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    String getStringFromExtern(int key);

    int videoUploadCheckNetState(int errorCode, int tryCount);

    void onUploadVideoStage(int stage, long timestamp);

    void onLog(int what, int code, String message);

    void onNotify(int what, long parameter, TTVideoInfo info);
}
