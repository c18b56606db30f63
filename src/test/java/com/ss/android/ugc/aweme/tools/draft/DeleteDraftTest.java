package com.ss.android.ugc.aweme.tools.draft;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.ViewGroup;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.DraftStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Deleting drafts from the draft box (holding a row, or the ticked ones) takes them out of the box and out of the saved drafts. */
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
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        AwemeDraftAdapter adapter = box.adapter;

        // Holding the draft's row, then confirming twice, deletes it.
        ViewGroup rows = (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).findViewWithTag(single).performLongClick();
        for (int confirm = 0; confirm < 2; confirm++) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before.size() + 2, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertEquals(before.size() + 2, adapter.drafts.size());
        new DeleteSelectedDraftsTask(adapter, new ArrayList<>(adapter.drafts)).run();

        before.add(kept);
        assertEquals(before, adapter.drafts);
        assertEquals(before, store.getAllDrafts());
    }
}
