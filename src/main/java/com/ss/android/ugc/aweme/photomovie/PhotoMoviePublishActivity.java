package com.ss.android.ugc.aweme.photomovie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;

import java.util.ArrayList;
import java.util.List;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.photomovie.IPhotoMovieService;
import com.ss.android.ugc.aweme.services.photomovie.PhotoMovieServiceLoadCallback;

/**
 * The publish page of a photo movie. It is opened with the movie's state (pictures, timing, music,
 * filter) and keeps it for the publish form and for going back to edit.
 */
public class PhotoMoviePublishActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";
    /** Set when a draft opened the page: no edit page lies under it, so going back opens one. */
    static final String EXTRA_FROM_DRAFT = "photo_movie_from_draft";

    private PhotoMovieContext photoMovieContext;
    /** Holds the publish form (PhotoMoviePublishFragment). */
    public FrameLayout contentView;

    public static void startForResult(Activity activity, PhotoMovieContext context, int requestCode) {
        Intent intent = new Intent(activity, PhotoMoviePublishActivity.class);
        intent.putExtra(EXTRA_PHOTO_MOVIE_CONTEXT, context);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Reopens a photo movie draft on the publish page, with the music it can choose from. */
    public static void startFromDraft(Context context, PhotoMovieContext movie, List<AVMusic> music) {
        movie.mMusicList = music == null ? new ArrayList<>() : new ArrayList<>(music);
        Intent intent = new Intent(context, PhotoMoviePublishActivity.class);
        intent.putExtra(EXTRA_PHOTO_MOVIE_CONTEXT, movie);
        intent.putExtra(EXTRA_FROM_DRAFT, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public PhotoMovieContext getPhotoMovieContext() {
        return photoMovieContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoMovieContext = (PhotoMovieContext) getIntent().getSerializableExtra(EXTRA_PHOTO_MOVIE_CONTEXT);
        if (photoMovieContext == null) {
            // Nothing to publish
            finish();
            return;
        }
        contentView = new FrameLayout(this);
        contentView.setId(com.ss.android.ugc.aweme.R.id.publish_fragment_container);
        setContentView(contentView);
        if (getSupportFragmentManager().findFragmentById(contentView.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(contentView.getId(), new PhotoMoviePublishFragment()).commitNow();
        }
    }

    /** Back from a draft's publish page goes to the photo movie's edit page (the photo-movie service opens it). */
    @Override
    public void onBackPressed() {
        if (photoMovieContext != null && getIntent().getBooleanExtra(EXTRA_FROM_DRAFT, false)) {
            new EditPageReopener(this, new ArrayList<>(photoMovieContext.mImageList), System.currentTimeMillis())
                    .onPhotoMovieServiceLoadSuccess(new PhotoMovieServiceImpl());
        }
        super.onBackPressed();
    }

    /**
     * Reopens the edit screen once the service loads. The list and creation time are captured when
     * this is constructed.
     */
    public static final class EditPageReopener implements PhotoMovieServiceLoadCallback {
        public static ChangeQuickRedirect quickRedirect;
        final ArrayList list;
        final long creationTime;
        final PhotoMoviePublishActivity activity;

        /**
         * A load failure is dropped, so no edit screen opens and nothing is reported.
         */
        public final void onPhotoMovieServiceLoadFailed(int errorCode, String message) {
        }

        EditPageReopener(PhotoMoviePublishActivity photoMoviePublishActivity, ArrayList imageList, long creationTime) {
            this.activity = photoMoviePublishActivity;
            this.list = imageList;
            this.creationTime = creationTime;
        }

        public final void onPhotoMovieServiceLoadSuccess(IPhotoMovieService iPhotoMovieService) {
            if (PatchProxy.proxy(new Object[]{iPhotoMovieService}, this, quickRedirect, false, 147877).isSupported) {
                return;
            }
            // The captured list and time are passed on unchanged.
            iPhotoMovieService.startPhotoMovieEditActivity(this.activity, this.activity.getPhotoMovieContext(), this.list, "edit_draft", this.creationTime);
        }
    }

    /**
     * Holds only the redirect hook and has no behaviour of its own.
     */
    public static final class PatchRedirectHolder {
        public static ChangeQuickRedirect quickRedirect;
    }
}
