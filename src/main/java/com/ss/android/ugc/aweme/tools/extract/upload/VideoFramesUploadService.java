package com.ss.android.ugc.aweme.tools.extract.upload;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;
import com.ss.ttuploader.TTVideoUploaderListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads the frames of every task waiting in {@link UploadQueue}, one file after another, through
 * the upload service's uploader, with the "authkey" the work carries as its authorization (a
 * guess). A frame that fails is not tried again.
 */
public class VideoFramesUploadService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String authKey = intent.getStringExtra("authkey");
        UploadQueue queue = UploadQueue.getInstance(this);
        for (UploadTask task = queue.poll(); task != null; task = queue.poll()) {
            for (List<String> frames : task.framesModel.getSegmentFrames()) {
                for (String frame : frames) {
                    upload(frame, authKey);
                }
            }
        }
    }

    /** Uploads one file and waits until the uploader has stored it or failed. */
    private static void upload(String path, String authKey) {
        CountDownLatch done = new CountDownLatch(1);
        TTVideoUploader uploader = new TTVideoUploader();
        uploader.setPathName(path);
        uploader.setAuthorization(authKey);
        uploader.setListener(new TTVideoUploaderListener() {
            @Override
            public String getStringFromExtern(int key) {
                return null;
            }

            @Override
            public int videoUploadCheckNetState(int errorCode, int tryCount) {
                return 1;
            }

            @Override
            public void onUploadVideoStage(int stage, long timestamp) {
            }

            @Override
            public void onLog(int what, int code, String message) {
            }

            @Override
            public void onNotify(int what, long parameter, TTVideoInfo info) {
                if (what != TTVideoUploader.NOTIFY_PROGRESS) {
                    done.countDown();
                }
            }
        });
        uploader.start();
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            uploader.close();
        }
    }
}
