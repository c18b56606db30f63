package com.ss.android.ugc.aweme.photomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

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
    public void withoutAMovieThePageCloses() {
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }
}
