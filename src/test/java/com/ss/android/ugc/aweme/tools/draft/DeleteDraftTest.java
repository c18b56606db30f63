package com.ss.android.ugc.aweme.tools.draft;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.DraftStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Deleting drafts from the draft box takes them out of the box and out of the saved drafts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class DeleteDraftTest {
    @Test
    public void confirmedDeleteAndSelectedDeleteRemoveTheDraftsForGood() {
        AppServices.init(RuntimeEnvironment.getApplication());
        DraftStore store = AppServices.getInstance().getDraftService();
        List<Draft> before = store.getAllDrafts();
        Draft kept = new Draft();
        Draft single = new Draft();
        Draft ticked = new Draft();
        ticked.selected = true;
        for (Draft draft : Arrays.asList(kept, single, ticked)) {
            store.saveDraft(draft, false);
        }
        List<Integer> remaining = new ArrayList<>();
        AwemeDraftAdapter adapter = new AwemeDraftAdapter(new ArrayList<>(Arrays.asList(kept, single, ticked)), false,
                (draft, left) -> remaining.add(left));
        DialogInterface dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).create();

        new DeleteDraftListener(adapter, single).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(2), remaining);
        new DeleteSelectedDraftsTask(adapter, new ArrayList<>(adapter.drafts)).run();

        assertEquals(Arrays.asList(kept), adapter.drafts);
        before.add(kept);
        assertEquals(before, store.getAllDrafts());
    }
}
