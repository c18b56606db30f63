/*
 * The first test calls OriginFramesUploader.uploadFrames, waits on its Bolts task, and checks four
 * things: the draft received the session, the draft is in the draft store, exactly one UploadTask
 * with the video path and the session's frames model is in UploadQueue, and job 3009 is pending
 * for VideoFramesUploadService. The second test queues a task holding one frame file and runs the
 * service's onHandleWork directly. It checks that one file lands in the directory named by the
 * ttuploader.dir property and that the queue is left empty.
 */
package com.ss.android.ugc.aweme.tools.extract.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import bolts.Task;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.OriginFramesUploader;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved draft's frames are queued and the upload service is started; the service uploads them. */
@RunWith(RobolectricTestRunner.class)
public class FramesUploadTest {
    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theDraftIsSavedAndItsFramesQueuedForTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // JobIntentService keeps each service's enqueuer for the process, bound to an earlier test's scheduler.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        EditSession session = new EditSession();
        Draft draft = new Draft();
        Task<Object> task = new OriginFramesUploader().uploadFrames(draft, session, "/v.mp4", "/c.jpg", app, 1);
        // Blocks until the task finishes, so the draft, queue and job are in place before the
        // assertions.
        task.waitForCompletion();

        assertSame(session, draft.mediaInfo);
        assertTrue(AppServices.getInstance().getDraftService().getAllDrafts().contains(draft));
        // poll takes the head of the queue. The second poll returning null shows that exactly one
        // task was queued.
        UploadTask queued = UploadQueue.getInstance(app).poll();
        assertEquals("/v.mp4", queued.videoPath);
        assertSame(session.extractFramesModel, queued.framesModel);
        assertNull(UploadQueue.getInstance(app).poll());
        // The job is looked up in the application's JobScheduler by id 3009, and its component
        // must be the upload service.
        assertEquals(VideoFramesUploadService.class.getName(),
                app.getSystemService(JobScheduler.class).getPendingJob(3009).getService().getClassName());
    }

    @Test
    public void theServiceUploadsEveryQueuedFrame() throws Exception {
        File uploads = new File(folder.getRoot(), "uploads");
        // Set before the service runs, so its uploads go into this test's temporary folder.
        System.setProperty("ttuploader.dir", uploads.getPath());
        File frame = folder.newFile("0extract_frame_1.jpg");
        // The frame file gets two bytes of content so it is not empty.
        Files.write(frame.toPath(), new byte[]{1, 2});
        ExtractFramesModel model = new ExtractFramesModel();
        model.addFrameAtLastSegment(frame.getPath());
        UploadQueue.getInstance(RuntimeEnvironment.getApplication()).enqueue(new UploadTask("/v.mp4", "/c.jpg", "", "", model, 1L));

        // onHandleWork is called directly on the service built by Robolectric, so the work runs on
        // the test thread and is done when the call returns.
        Robolectric.setupService(VideoFramesUploadService.class).onHandleWork(new Intent().putExtra("authkey", "k"));

        // One frame queued gives one uploaded file, and the handled task is gone from the queue.
        assertEquals(1, uploads.listFiles().length);
        assertNull(UploadQueue.getInstance(RuntimeEnvironment.getApplication()).poll());
    }
}
