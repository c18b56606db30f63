/*
 * Saves one draft and modifies two through a DraftStore, then reads every draft through a second
 * DraftStore to check what persisted and in what order.
 */
package com.ss.android.ugc.aweme.port.in;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Drafts saved and modified through the store are read back by a new store (a new process). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class DraftStoreTest {
    @Test
    public void savedDraftsOutliveTheStoreAndAModifiedDraftKeepsItsRow() {
        AppServices.init(RuntimeEnvironment.getApplication());
        DraftStore store = new DraftStore();
        Draft first = new Draft();
        first.time = 100L;
        first.mediaInfo = new EditSession();
        first.mediaInfo.videoPath = "/sdcard/a.mp4";
        store.saveDraft(first, true);
        Draft second = new Draft();
        second.mediaFilePath = "/sdcard/b.mp4";
        // second was never saved, yet after modifyDraft it is expected to come back as its own
        // row, after first.
        store.modifyDraft(second);
        first.filterId = 7;
        // Modifying first after saving it must update its existing row: the read-back still has
        // two drafts, and first now carries filterId 7.
        store.modifyDraft(first);

        List<Draft> read = new DraftStore().getAllDrafts();
        // The drafts come back in the order they entered the store: first, then second.
        assertEquals(2, read.size());
        assertEquals(100L, read.get(0).time);
        assertEquals(7, read.get(0).filterId);
        assertEquals("/sdcard/a.mp4", read.get(0).mediaInfo.videoPath);
        assertEquals("/sdcard/b.mp4", read.get(1).mediaFilePath);
    }
}
