/*
 * Robolectric test of VideoUploader, driven through a helper. The helper builds a
 * LocalVideoCreation with empty upload configs and a SynthetiseResult that points at a given file.
 * The ttuploader.dir system property sends uploaded files into the temporary folder, so the test
 * can count and size them afterwards. Each returned Future is waited on for up to ten seconds. A
 * successful upload yields a VideoCreation, and a missing file completes exceptionally.
 */
package com.ss.android.ugc.aweme.shortvideo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.UploadSettingConfig;
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig;
import com.ss.android.ugc.aweme.shortvideo.VideoUploader;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A synthesized video goes up through the uploader that UploadHelper sets up; a missing file fails. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Future<VideoCreation> upload(String path) {
        // Set on each call so the upload target sits inside this test's TemporaryFolder, which
        // JUnit deletes after the test.
        System.setProperty("ttuploader.dir", new File(folder.getRoot(), "uploads").getPath());
        LocalVideoCreation creation = new LocalVideoCreation();
        creation.uploadVideoConfig = new UploadVideoConfig();
        creation.uploadSettingConfig = new UploadSettingConfig();
        SynthetiseResult result = new SynthetiseResult();
        result.outputFile = path;
        // The uploader gets two zero arguments and no context; the helper uses only the returned
        // Future.
        return new VideoUploader(0, 0).upload(null, creation, result);
    }

    @Test
    public void theVideoIsUploadedAndAMissingOneFails() throws Exception {
        File video = folder.newFile("video.mp4");
        // Three bytes of content let the uploaded copy be checked by its length.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        assertNotNull(upload(video.getPath()).get(10, TimeUnit.SECONDS));
        File[] uploaded = new File(folder.getRoot(), "uploads").listFiles();
        // Exactly one file lands in the uploads folder, three bytes long like the source.
        assertEquals(1, uploaded.length);
        assertEquals(3, uploaded[0].length());

        try {
            upload(new File(folder.getRoot(), "none.mp4").getPath()).get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The failure reaches the caller as the cause of the ExecutionException thrown by
            // Future.get, carrying the uploader's message.
            assertEquals("upload failed.", e.getCause().getMessage());
            return;
        }
        // Reached only if the missing file's upload completed without throwing.
        assertTrue("a missing video must not upload", false);
    }
}
