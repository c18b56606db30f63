/*
 * Plain JUnit tests of three builders of EditPreviewInfo: PreviewInfoBuilder from a list of clips,
 * SinglePreviewFactory from one clip and ContactPreviewFactory from MediaSelectionParams. Each
 * test checks the video list, and where it applies the preview size and the scene range, in the
 * info it gets back.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The preview the editor is opened with, built from the clips the record or import screen hands on. */
public class PreviewInfoBuilderTest {
    private static EditVideoSegment clip(String path) {
        // Every clip has the same VideoFileInfo, 720 by 1280 with a length of 3000, so the clips
        // differ only in their path.
        return new EditVideoSegment(path, null, new VideoFileInfo(720, 1280, 3000L, 30, 0), null);
    }

    @Test
    public void keepsClipsInOrderWithSizeAndSceneRange() {
        EditVideoSegment first = clip("/a.mp4");
        EditVideoSegment second = clip("/b.mp4");
        // The builder keeps the very same segment objects in their given order and copies the size
        // and the 500..2500 scene range unchanged.
        EditPreviewInfo info = new PreviewInfoBuilder(720, 1280, 500L, 2500L).buildPreviewInfo(Arrays.asList(first, second));
        assertEquals(2, info.videoList.size());
        assertSame(first, info.videoList.get(0));
        assertSame(second, info.videoList.get(1));
        assertEquals(720, info.previewWidth);
        assertEquals(1280, info.previewHeight);
        assertEquals(500L, info.sceneIn);
        assertEquals(2500L, info.sceneOut);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesNoClips() {
        // An empty clip list is refused with IllegalArgumentException instead of giving a preview
        // with no video.
        new PreviewInfoBuilder(720, 1280).buildPreviewInfo(Collections.<EditVideoSegment>emptyList());
    }

    @Test
    public void singleClipPreviewHasWholeVideoRange() {
        // Given a range of 0 and 0, the single-clip preview keeps sceneIn and sceneOut at 0, which
        // this test treats as the whole video.
        EditPreviewInfo info = new SinglePreviewFactory(0, 0, 0L, 0L).buildPreviewInfo(clip("/a.mp4"));
        assertEquals(1, info.videoList.size());
        assertEquals(0L, info.sceneIn);
        assertEquals(0L, info.sceneOut);
    }

    @Test
    public void theContactVideoPreviewIsItsOneClipAtTheFixedPortraitSize() {
        com.ss.android.ugc.aweme.media.MediaSelectionParams data = new com.ss.android.ugc.aweme.media.MediaSelectionParams();
        data.setContactVideoPath("/mv/contact.mp4");
        // Although the factory is given 1080 by 1920, the contact clip's file info is expected to
        // be 720 by 1280.
        EditPreviewInfo info = new ContactPreviewFactory(1080, 1920).buildPreviewInfo(data);
        assertEquals(1, info.videoList.size());
        assertEquals("/mv/contact.mp4", info.videoList.get(0).videoPath);
        assertEquals(720, info.videoList.get(0).videoFileInfo.getWidth());
        assertEquals(1280, info.videoList.get(0).videoFileInfo.getHeight());
    }
}
