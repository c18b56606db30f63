/*
 * Checks the photo movie edit page, built from an intent that holds a movie context with two
 * pictures. Choosing a play type in the change row updates the player module's context. Clicking
 * the cover button shows the cover picker through its transition handler and enables the click
 * gate. Scrolling the picker and pressing OK stores the cover time in the page's context and hides
 * the picker again. The second test adds a listener to the cover module's transition group and
 * expects show start, show end, hide start, hide end for one open and close.
 */
package com.ss.android.ugc.aweme.photomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.transition.TransitionCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo movie edit page: the play-type row drives the player, the cover picker keeps the chosen frame's time. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMovieEditActivityTest {
    @Test
    public void changeRowAndCoverPickerEditTheMovie() {
        PhotoMovieContext movie = new PhotoMovieContext();
        movie.mImageList = Arrays.asList("/p/1.jpg", "/p/2.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoMovieEditActivity.class)
                .putExtra(PhotoMovieEditActivity.EXTRA_PHOTO_MOVIE_CONTEXT, movie);
        PhotoMovieEditActivity page = Robolectric.buildActivity(PhotoMovieEditActivity.class, intent).setup().get();

        // The row writes the chosen index as the player context's play type.
        page.changeModule.select(1);
        assertEquals(1, page.playerModule.getContext().mPlayType);

        page.findViewById(R.id.photo_movie_edit_cover).performClick();
        // The gate is expected to be enabled while the picker's transition is active.
        assertTrue(page.coverModule.transitionHandler.isActive());
        assertTrue(page.clickGate.enabled);
        assertEquals(View.VISIBLE, page.findViewById(R.id.cover_select_view).getVisibility());

        // Dragging to the middle of the two pictures' 5 s movie picks the frame at 2.5 s; OK stores it and closes the picker.
        page.coverModule.onScrolled(0.5f);
        page.findViewById(R.id.tv_cover_ok).performClick();
        // The time is read from the page's context, so OK has to copy it out of the picker. The
        // 0.001 delta allows for float rounding.
        assertEquals(2.5f, page.context.mCoverStartTm, 0.001f);
        assertFalse(page.coverModule.transitionHandler.isActive());
        // Closing the picker brings the cover button back.
        assertEquals(View.VISIBLE, page.findViewById(R.id.photo_movie_edit_cover).getVisibility());
    }

    @Test
    public void aShowAndHideListenerHearsTheCoverPickerShowAndHide() {
        PhotoMovieContext movie = new PhotoMovieContext();
        movie.mImageList = Arrays.asList("/p/1.jpg", "/p/2.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoMovieEditActivity.class)
                .putExtra(PhotoMovieEditActivity.EXTRA_PHOTO_MOVIE_CONTEXT, movie);
        PhotoMovieEditActivity page = Robolectric.buildActivity(PhotoMovieEditActivity.class, intent).setup().get();
        List<String> heard = new ArrayList<>();
        // The adapter lets the test override only these four callbacks. Each one appends a label,
        // so the order of calls is recorded.
        page.coverModule.getTransitionGroup().addListener(new TransitionCallback.TransitionListenerAdapter() {
            @Override public void onShowStart() { heard.add("show start"); }
            @Override public void onShowEnd() { heard.add("show end"); }
            @Override public void onHideStart() { heard.add("hide start"); }
            @Override public void onHideEnd() { heard.add("hide end"); }
        });

        page.findViewById(R.id.photo_movie_edit_cover).performClick();
        page.findViewById(R.id.tv_cover_ok).performClick();
        // All four callbacks arrive within the two clicks, in show-then-hide order, without idling
        // any looper.
        assertEquals(Arrays.asList("show start", "show end", "hide start", "hide end"), heard);
    }
}
