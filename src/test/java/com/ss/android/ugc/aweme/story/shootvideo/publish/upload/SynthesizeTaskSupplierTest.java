/*
 * Tests that SynthesizeTaskSupplier turns a synthesized video into an upload future. When the
 * output file exists, the future resolves to the same VideoCreation that was passed in and leaves
 * at least one entry in the upload folder. When the file is missing, the future fails with
 * FileNotFoundException. The upload folder comes from the ttuploader.dir system property, which
 * the test points at a temporary folder.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SynthesizeTaskSupplierTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearUploadFolder() {
        // The property is global to the JVM, so it is cleared to keep later tests from using a
        // temporary folder that has already been removed.
        System.clearProperty("ttuploader.dir");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storyVideoIsUploadedAndAMissingFileFails() throws Exception {
        System.setProperty("ttuploader.dir", folder.newFolder("uploads").getPath());
        File video = folder.newFile("story.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        SynthetiseResult result = new SynthetiseResult();
        result.outputFile = video.getPath();
        VideoCreation creation = new VideoCreation();

        // The supplier's result is cast to a ListenableFuture so the test can wait on it, which is
        // why the unchecked warning is suppressed.
        ListenableFuture<VideoCreation> upload = (ListenableFuture<VideoCreation>)
                new SynthesizeTaskSupplier(new MovieSynthesizer(), null, creation, result).get();
        // The five-second bound keeps a hung upload from blocking the test run.
        assertSame(creation, upload.get(5, TimeUnit.SECONDS));
        assertTrue(new File(folder.getRoot(), "uploads").list().length > 0);

        // The same result object is reused with a path that was never created, which drives the
        // failure case.
        result.outputFile = new File(folder.getRoot(), "none.mp4").getPath();
        try {
            ((ListenableFuture<VideoCreation>) new SynthesizeTaskSupplier(new MovieSynthesizer(), null, creation, result).get()).get();
            fail();
        } catch (ExecutionException e) {
            // The missing file surfaces as the cause of the ExecutionException thrown by the
            // future's get, not as an exception from the supplier's own get.
            assertTrue(e.getCause() instanceof FileNotFoundException);
        }
    }
}
