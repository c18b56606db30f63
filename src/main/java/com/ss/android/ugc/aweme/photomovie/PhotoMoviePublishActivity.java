package com.ss.android.ugc.aweme.photomovie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The publish page of a photo movie. It is opened with the movie's state (pictures, timing, music,
 * filter) and keeps it for the publish form and for going back to edit.
 */
public class PhotoMoviePublishActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";

    private PhotoMovieContext photoMovieContext;
    /** Holds the publish form. */
    public FrameLayout contentView;

    public static void startForResult(Activity activity, PhotoMovieContext context, int requestCode) {
        Intent intent = new Intent(activity, PhotoMoviePublishActivity.class);
        intent.putExtra(EXTRA_PHOTO_MOVIE_CONTEXT, context);
        activity.startActivityForResult(intent, requestCode);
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
        setContentView(contentView);
    }
}
