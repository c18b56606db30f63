/*
 * Checks TextStickerContinuation, which takes a text bitmap from a Bolts task and adds it to the
 * edit session's info stickers. The editor carries a StoryPublisher over an EditSession whose
 * workspace is a temporary folder and whose video is 4000 ms long. It also carries a PoiInteractor
 * with a POI and an effect id. Once the continuation returns TRUE, the session must hold two
 * stickers. The first is the POI effect at layer weight 2. The second is an image layer at weight
 * 3 that ends at the video's length.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import bolts.Task;

import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi.PoiInteractor;
import com.ss.android.ugc.aweme.sticker.data.PoiStruct;
import com.ss.android.ugc.aweme.story.shootvideo.publish.StoryPublisher;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStickerContinuationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedTextGoesAboveThePoiStickerWhichGoesAboveTheTopLayer() throws Exception {
        EditSession session = new EditSession();
        session.workspace = folder.getRoot().getPath();
        // The text sticker's endTime, checked as 4000, follows this length.
        session.videoLength = 4000;
        StoryEditor editor = new StoryEditor();
        editor.publisher = new StoryPublisher(session);
        editor.poiInteractor = new PoiInteractor();
        // A POI and an effect id are set so that a POI sticker with id "poi-effect" is expected
        // first in the list.
        editor.poiInteractor.setPoi(new PoiStruct());
        editor.poiInteractor.effectId = "poi-effect";
        // The text bitmap's target file sits in the same temporary folder as the workspace.
        String path = new File(folder.getRoot(), "text.png").getPath();

        Bitmap text = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertEquals(Boolean.TRUE, new TextStickerContinuation(editor, path).then(Task.forResult(text)));

        // The sticker drafts go to the session's workspace.
        assertEquals(session.workspace, session.infoStickerModel.infoStickerDraftDir);
        List<InfoSticker> stickers = session.infoStickerModel.stickers;
        assertEquals(2, stickers.size());
        assertEquals("poi-effect", stickers.get(0).id);
        assertEquals(2, stickers.get(0).layerWeight);
        assertEquals(3, stickers.get(1).layerWeight);
        assertEquals(4000, stickers.get(1).endTime);
        assertTrue(stickers.get(1).isImageStickerLayer);
    }
}
