/*
 * Starts a VideoUploader task on a large empty video inside a temporary folder. It then delivers a
 * failure notice with error code 30411 straight to the listener held by the uploader's
 * TTVideoUploader. The task's future must end with an ApiServerException that carries that code
 * and the message shown to the user.
 */
package com.ss.android.ugc.aweme.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;
import com.ss.ttuploader.TTVideoUploaderListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An upload the service refuses with code 30411 fails its task with the message the user reads. */
@RunWith(RobolectricTestRunner.class)
public class UploadRefusedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRefusedUploadFailsWithItsMessage() throws Exception {
        // The system property points the uploader's working folder into the temporary folder,
        // which JUnit deletes after the test.
        System.setProperty("ttuploader.dir", new File(folder.getRoot(), "uploads").getPath());
        File video = folder.newFile("video.mp4");
        // Large (sparse), so the stand-in is still copying when the service's answer comes.
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // 256L << 20 is 268,435,456 bytes. setLength grows the file to that size without
            // writing its contents.
            file.setLength(256L << 20);
        }
        LocalVideoCreation creation = new LocalVideoCreation();
        creation.uploadVideoConfig = new UploadVideoConfig();
        creation.uploadSettingConfig = new UploadSettingConfig();
        SynthetiseResult result = new SynthetiseResult();
        result.outputFile = video.getPath();
        VideoUploader uploader = new VideoUploader(0, 0);
        // The returned Future completes when the upload task ends, and the test waits on it below.
        Future<?> task = uploader.upload(null, creation, result);

        // The service refuses the upload: its answer reaches the listener the task gave it.
        Field listener = TTVideoUploader.class.getDeclaredField("listener");
        // setAccessible lets the test read the private listener field of the uploader the task
        // created.
        listener.setAccessible(true);
        TTVideoInfo refused = new TTVideoInfo();
        refused.mErrcode = 30411;
        ((TTVideoUploaderListener) listener.get(uploader.ttUploader)).onNotify(TTVideoUploader.NOTIFY_FAIL, 0, refused);
        try {
            // get waits up to 10 seconds. A normal return reaches fail, and a timeout throws out
            // of the test, so only an ExecutionException passes.
            task.get(10, TimeUnit.SECONDS);
            fail("a refused upload must fail");
        } catch (ExecutionException e) {
            // The cast throws if the cause is a different type, which also fails the test.
            assertEquals(30411, ((ApiServerException) e.getCause()).getErrorCode());
            assertEquals("The server refused to upload this video.", e.getCause().getMessage());
        }
    }
}
