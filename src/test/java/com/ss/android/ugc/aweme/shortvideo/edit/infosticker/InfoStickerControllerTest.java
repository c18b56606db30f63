/*
 * Robolectric tests drive one InfoStickerController through the three helpers that act on it:
 * PanelClickListener, HitRectTouchListener and StickerFilterCallback. The controller is built from
 * a stub hit view that logs the coordinates of every touch it receives, a plain panel view and a
 * new InfoStickerViewState. JUnit makes a new test instance per method, so each test starts with
 * an empty log and a visible panel. The tests check the panel's visibility, the forwarded
 * coordinates and the view state's live data after each call.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dmt.av.video.EditorState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The info-sticker panel's toggle, the touches forwarded to the hit view and the stickers tapped to edit. */
@RunWith(RobolectricTestRunner.class)
public class InfoStickerControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<float[]> forwarded = new ArrayList<>();
    /**
     * The hit view records each event's x and y and reports the touch as handled, so the forwarded
     * list shows what the touch listener delivered and in which coordinates.
     */
    private final View hitView = new View(context) {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            forwarded.add(new float[]{event.getX(), event.getY()});
            return true;
        }
    };
    private final View panel = new View(context);
    private final InfoStickerController controller =
            new InfoStickerController(context, hitView, panel, new InfoStickerViewState());

    @Test
    public void panelClickHidesThenShowsThePanel() {
        // A new listener is made for each click, so the hidden or shown state has to be kept by
        // the controller or the panel and not by the listener.
        new PanelClickListener(controller).onClick(panel);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(EditorState.OP_HIDE, controller.viewState.getPanelState().getValue().op);
        new PanelClickListener(controller).onClick(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(EditorState.OP_SHOW, controller.viewState.getPanelState().getValue().op);
    }

    @Test
    public void nearbyTouchesAreClampedIntoTheHitViewAndFarOnesAreNot() {
        hitView.layout(100, 200, 400, 240);
        HitRectTouchListener listener = new HitRectTouchListener(controller);
        // The slop is 20 dp in pixels; a touch at exactly 200 - slop lies on the edge of the
        // accepted band above the rect, while 241 + slop is one pixel below the band that ends at
        // 240 + slop.
        float slop = context.getResources().getDisplayMetrics().density * 20;
        assertTrue(listener.onTouch(null, touch(80, 200 - slop)));
        assertTrue(listener.onTouch(null, touch(500, 230)));
        assertFalse(listener.onTouch(null, touch(200, 241 + slop)));
        // Two of the three touches are forwarded: (80, 200 - slop) arrives as x 0, because 80 is
        // clamped to the left edge 100 and taken relative to it, and y 220, the middle of
        // 200..240; x 500 is clamped to 400, which gives 300.
        assertEquals(2, forwarded.size());
        assertEquals(0f, forwarded.get(0)[0], 0f);
        assertEquals(220f, forwarded.get(0)[1], 0f);
        assertEquals(300f, forwarded.get(1)[0], 0f);
    }

    @Test
    public void aTappedStickerIsEditedOnlyInTheEditViewsMode() {
        // In MODE_SECONDARY only an item whose secondary flag is set is selected, so the plain
        // item leaves selectedSticker null.
        controller.editView = new InfoStickerEditView(context);
        controller.editView.mode = InfoStickerEditView.MODE_SECONDARY;
        LyricStickerItem plain = new LyricStickerItem(new LyricStickerItem.Sticker(1), 10, 10);
        LyricStickerItem secondary = new LyricStickerItem(new LyricStickerItem.Sticker(2), 10, 10);
        secondary.secondary = true;
        StickerFilterCallback callback = new StickerFilterCallback(controller);
        callback.onItemAction(plain);
        assertNull(controller.selectedSticker);
        callback.onItemAction(secondary);
        assertSame(secondary, controller.selectedSticker);
        assertEquals(Boolean.TRUE, controller.viewState.stickerSelected.getValue());
    }

    /**
     * Down time and event time are both now, with metaState 0, so each call gives a fresh single
     * ACTION_DOWN.
     */
    private static MotionEvent touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
