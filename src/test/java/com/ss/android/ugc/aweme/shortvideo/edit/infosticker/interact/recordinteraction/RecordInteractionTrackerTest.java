/*
 * Tests RecordInteractionTracker, which takes location messages from the recording effect for its
 * current sticker id, samples them at recording timestamps and writes them as interact stickers
 * into a ShortVideoContext. The helper written() runs writeTracksToVideo on a fresh context with a
 * total shooting time of 1000 and returns the structs parsed back for the record page. The tests
 * cover the sampling gap, the round trip through loadTracksFromStickers, dropping samples after
 * the recording goes back, and the first sample near the start. Each test sets currentStickerId
 * and feeds one message before asking for samples.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.recordinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerHelper;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractTrackPage;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where the effect draws an interactive sticker while recording goes into the recording's interact stickers. */
@RunWith(RobolectricTestRunner.class)
public class RecordInteractionTrackerTest {
    /**
     * One location entry with five numeric fields; the tests read its x of 0.5 back from the
     * written sample.
     */
    private static final String LOCATION = "{\"locations\":[{\"x\":0.5,\"y\":0.25,\"w\":0.1,\"h\":0.2,\"r\":30}]}";

    private static List<InteractStickerStruct> written(RecordInteractionTracker tracker) {
        ShortVideoContext context = new ShortVideoContext();
        // This total of 1000 matches the duration given to loadTracksFromStickers, so the written
        // stickers and the restored ones describe a recording of the same length.
        context.shootingTotalTime = 1000;
        tracker.writeTracksToVideo(context);
        return InteractStickerHelper.parseStickers(context.stickerInfo.interactStickers)
                .getStickerStructsByPage(InteractTrackPage.TRACK_PAGE_RECORD);
    }

    @Test
    public void trackedLocationsAreWrittenAndRestored() {
        RecordInteractionTracker tracker = new RecordInteractionTracker();
        tracker.currentStickerId = "s1";
        // Message 28, with the location JSON as its string argument, is what these tests use to
        // give the tracker a location; the two integer arguments are 0.
        tracker.onMessageReceived(28, 0, 0, LOCATION);
        // shouldUpdateTracks is asked before each addLocationTracks; at 400 there is no sample
        // yet, so it answers true.
        assertTrue(tracker.shouldUpdateTracks(400));
        tracker.addLocationTracks(400, new ExtraParams());
        // no new sample within 300 of the last one
        assertFalse(tracker.shouldUpdateTracks(600));

        List<InteractStickerStruct> structs = written(tracker);
        assertEquals(1, structs.size());
        // The tracked sticker is written with type 2, and its single timestamp carries pts 400 and
        // LOCATION's x.
        assertEquals(2, structs.get(0).getType());
        NormalTrackTimeStamp stamp = InteractStickerHelper.getTimeStamp(structs.get(0));
        assertEquals(400, stamp.getPts());
        assertEquals(0.5f, stamp.getX(), 0f);

        // a draft reopened: the tracks are read back from the stickers
        RecordInteractionTracker restored = new RecordInteractionTracker();
        // The structs are wrapped as {"pages":{"TRACK_PAGE_RECORD":[...]}} with the same 1000
        // length, and equal JSON on both sides shows that reading back and writing again loses
        // nothing.
        restored.loadTracksFromStickers(new Gson().toJson(java.util.Collections.singletonMap("pages",
                java.util.Collections.singletonMap("TRACK_PAGE_RECORD", structs))), 1000);
        assertEquals(new Gson().toJson(structs), new Gson().toJson(written(restored)));
    }

    @Test
    public void goingBackDropsTheLaterSamples() {
        RecordInteractionTracker tracker = new RecordInteractionTracker();
        tracker.currentStickerId = "s1";
        tracker.onMessageReceived(28, 0, 0, LOCATION);
        tracker.shouldUpdateTracks(400);
        tracker.addLocationTracks(400, new ExtraParams());
        // Samples are kept at 400 and 800, each allowed because it is at least 300 after the one
        // before.
        tracker.shouldUpdateTracks(800);
        tracker.addLocationTracks(800, new ExtraParams());
        // a segment was deleted: the recording is back at 500
        assertFalse(tracker.shouldUpdateTracks(500));
        // trackList is a JSON array of NormalTrackTimeStamp, so after going back to 500 only the
        // 400 sample remains and the 800 one is dropped.
        NormalTrackTimeStamp[] stamps = new Gson().fromJson(written(tracker).get(0).getTrackList(), NormalTrackTimeStamp[].class);
        assertEquals(1, stamps.length);
        assertEquals(400, stamps[0].getPts());
    }

    @Test
    public void theStartOfTheRecordingIsTracked() {
        RecordInteractionTracker tracker = new RecordInteractionTracker();
        tracker.currentStickerId = "s1";
        tracker.onMessageReceived(28, 0, 0, LOCATION);
        // 100 is under the 300 gap measured from zero, yet it is allowed because no sample exists
        // yet.
        assertTrue(tracker.shouldUpdateTracks(100));
    }
}
