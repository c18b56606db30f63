/*
 * Covers five flows. A photo movie goes from its edit page to the publish page, and the cover
 * opens a preview while publish uploads the movie. A single photo is published. A movie draft
 * reopens on the publish page, and back from there opens the edit page. A draft or intent without
 * a movie opens nothing or closes the page. Uploads go to a temporary folder named through the
 * "ttuploader.dir" system property, and the uploaded file is read back through a helper from the
 * video publish test. The publish manager's current task is cleared before each publish click and
 * again afterwards.
 */
package com.ss.android.ugc.aweme.photomovie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.av.ActivityLauncher;
import com.ss.android.ugc.aweme.photo.PhotoContext;
import com.ss.android.ugc.aweme.photo.publish.PhotoPublishActivity;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import java.util.Arrays;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A photo movie handed from its editor to the publish page, its preview and its publish; a photo's publish page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMoviePublishActivityTest {
    /**
     * A fresh folder for each test holds the pictures and the upload directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void publishPageShowsThePreviewAndPublishesTheMovie() throws Exception {
        // Set before anything is published, so the upload lands in this test's folder.
        System.setProperty("ttuploader.dir", folder.newFolder("uploads").getPath());
        PhotoMovieContext movie = new PhotoMovieContext();
        // Each picture holds two bytes, {i, 9}, so picture 0 holds {0, 9}. The upload check later
        // expects exactly those bytes.
        for (int i = 0; i < 3; i++) {
            File picture = folder.newFile(i + ".jpg");
            Files.write(picture.toPath(), new byte[]{(byte) i, 9});
            movie.mImageList.add(picture.getPath());
        }
        movie.mMusicPath = "/m/song.mp3";
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), PhotoMovieEditActivity.class)
                .putExtra(PhotoMovieEditActivity.EXTRA_PHOTO_MOVIE_CONTEXT, movie);
        PhotoMovieEditActivity editor = Robolectric.buildActivity(PhotoMovieEditActivity.class, editIntent).setup().get();
        // Next starts the publish page for a result, and the intent carries the movie context.
        editor.findViewById(R.id.photo_movie_edit_next).performClick();
        Intent started = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PhotoMoviePublishActivity.class.getName(), started.getComponent().getClassName());

        // visible() attaches the window, which the isShown() checks below depend on.
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, started).setup().visible().get();
        assertEquals(3, page.getPhotoMovieContext().getImageCount());
        assertEquals("/m/song.mp3", page.getPhotoMovieContext().mMusicPath);
        // The form fragment sits in the page's content view and is found by that view's id.
        PhotoMoviePublishFragment form = (PhotoMoviePublishFragment) page.getSupportFragmentManager().findFragmentById(page.contentView.getId());
        assertTrue(form.coverView.isShown() && form.coverView.getDrawable() != null);

        // The cover opens the preview, which plays the movie.
        form.coverView.performClick();
        Intent previewIntent = Shadows.shadowOf(page).getNextStartedActivity();
        PhotoMoviePreViewActivity preview = Robolectric.buildActivity(PhotoMoviePreViewActivity.class, previewIntent).setup().visible().get();
        assertTrue(preview.findViewById(R.id.photo_movie_player_view).isShown());
        assertEquals(3, preview.playerModule.getContext().getImageCount());
        // A nonzero native handle shows that the preview's player was created natively.
        assertTrue(preview.playerModule.presenter.player.nativeHandle != 0);

        // Publish signs in, makes the movie into a video and uploads it; the page closes.
        PublishManager.inst().setCurrentTask(null);
        form.publishButton.performClick();
        assertTrue(page.isFinishing());
        // {0, 9} are the bytes of picture 0.
        assertArrayEquals(new byte[]{0, 9}, Files.readAllBytes(VideoPublishActivityTest.uploaded().toPath()));
        // Cleared again so this task does not carry into other tests that use the manager.
        PublishManager.inst().setCurrentTask(null);
    }

    @Test
    public void aPhotoIsShownAndPublished() throws Exception {
        System.setProperty("ttuploader.dir", folder.newFolder("uploads").getPath());
        File photo = folder.newFile("photo.png");
        // try-with-resources closes the stream, so the PNG is fully written before the page loads
        // it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoContext context = new PhotoContext();
        context.photoPath = photo.getPath();
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera activity starts the photo publish page for a result with request code 1.
        new ActivityLauncher().openPhotoPublish(camera, context, 1);
        Intent started = Shadows.shadowOf(camera).getNextStartedActivityForResult().intent;
        PhotoPublishActivity page = Robolectric.buildActivity(PhotoPublishActivity.class, started).setup().visible().get();
        assertTrue(page.photoView.isShown());
        // A width of 4 shows the page decoded the photo file at its full size.
        assertEquals(4, ((BitmapDrawable) page.photoView.getDrawable()).getBitmap().getWidth());

        PublishManager.inst().setCurrentTask(null);
        page.publishButton.performClick();
        assertTrue(page.isFinishing());
        // The upload must match the photo file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(VideoPublishActivityTest.uploaded().toPath()));
        PublishManager.inst().setCurrentTask(null);
    }

    @Test
    public void photoMovieDraftReopensOnThePublishPage() {
        Draft draft = new Draft();
        // The draft holds a movie context, so it converts. The song reaches the page separately
        // through startFromDraft.
        draft.photoMovieContext = new PhotoMovieContext();
        draft.photoMovieContext.mImageList = Arrays.asList("/p/1.jpg", "/p/2.jpg");
        AVMusic song = new AVMusic();
        song.setMusicName("song");

        PhotoMovieContext movie = PhotoMovieContext.convertFromDraft(draft);
        PhotoMoviePublishActivity.startFromDraft(RuntimeEnvironment.getApplication(), movie, Collections.singletonList(song));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK, which is checked by masking the flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, started).setup().get();
        assertEquals(2, page.getPhotoMovieContext().getImageCount());
        assertEquals("song", page.getPhotoMovieContext().mMusicList.get(0).getMusicName());

        // Back from the draft's publish page opens the movie's edit page.
        page.onBackPressed();
        // Back hands the movie context to the edit page and finishes the publish page.
        Intent edit = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoMovieEditActivity.class.getName(), edit.getComponent().getClassName());
        PhotoMovieContext edited = (PhotoMovieContext) edit.getSerializableExtra(PhotoMovieEditActivity.EXTRA_PHOTO_MOVIE_CONTEXT);
        assertEquals(2, edited.getImageCount());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDraftThatIsNoPhotoMovieOpensNothing() {
        // A draft without a movie context and a null draft both give null.
        assertEquals(null, PhotoMovieContext.convertFromDraft(new Draft()));
        assertEquals(null, PhotoMovieContext.convertFromDraft(null));
    }

    @Test
    public void withoutAMovieThePageCloses() {
        // An intent with no movie context makes the page finish during setup.
        PhotoMoviePublishActivity page = Robolectric.buildActivity(PhotoMoviePublishActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }
}
