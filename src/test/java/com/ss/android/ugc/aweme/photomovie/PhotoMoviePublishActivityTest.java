package com.ss.android.ugc.aweme.photomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import java.util.Arrays;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A photo movie handed from its editor to the publish page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMoviePublishActivityTest {
    @Test
    public void publishPageGetsTheMovie() {
        PhotoMovieContext movie = new PhotoMovieContext();
        movie.mImageList = Arrays.asList("/p/1.jpg", "/p/2.jpg", "/p/3.jpg");
        movie.mMusicPath = "/m/song.mp3";
        movie.photoTime = 2500;
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoMoviePublishActivity.startForResult(editor, movie, 1);
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoMoviePublishActivity.class.getName(), started.getComponent().getClassName());

        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, started).setup().get();
        PhotoMovieContext received = page.getPhotoMovieContext();
        assertEquals(3, received.getImageCount());
        assertEquals("/m/song.mp3", received.mMusicPath);
        assertEquals(2500, received.photoTime);
    }

    @Test
    public void photoMovieDraftReopensOnThePublishPage() {
        Draft draft = new Draft();
        draft.photoMovieContext = new PhotoMovieContext();
        draft.photoMovieContext.mImageList = Arrays.asList("/p/1.jpg", "/p/2.jpg");
        AVMusic song = new AVMusic();
        song.setMusicName("song");

        PhotoMovieContext movie = PhotoMovieContext.convertFromDraft(draft);
        PhotoMoviePublishActivity.startFromDraft(RuntimeEnvironment.getApplication(), movie, Collections.singletonList(song));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, started).setup().get();
        assertEquals(2, page.getPhotoMovieContext().getImageCount());
        assertEquals("song", page.getPhotoMovieContext().mMusicList.get(0).getMusicName());

        // Back from the draft's publish page opens the movie's edit page.
        page.onBackPressed();
        Intent edit = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoMovieEditActivity.class.getName(), edit.getComponent().getClassName());
        PhotoMovieContext edited = (PhotoMovieContext) edit.getSerializableExtra(PhotoMovieEditActivity.EXTRA_PHOTO_MOVIE_CONTEXT);
        assertEquals(2, edited.getImageCount());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDraftThatIsNoPhotoMovieOpensNothing() {
        assertEquals(null, PhotoMovieContext.convertFromDraft(new Draft()));
        assertEquals(null, PhotoMovieContext.convertFromDraft(null));
    }

    @Test
    public void withoutAMovieThePageCloses() {
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }
}
