package com.ss.android.ugc.aweme.photomovie;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoPublishService;

import java.util.UUID;

import kotlin.Unit;

/**
 * The photo-movie publish page, hosted by PhotoMoviePublishActivity: the movie's cover (its first
 * picture; a tap opens the movie's preview), Publish and Close. Its callbacks set
 * {@link #contentModified} and open and close {@link #loadingDialog}; confirming the publish
 * (once signed in) publishes the movie as the publish under way, cancelling it leaves the page.
 */
public class PhotoMoviePublishFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;

    /** Set once the publish extensions report a change; never cleared. */
    boolean contentModified;

    /** The open loading dialog, or null. */
    Dialog loadingDialog;

    /** The movie's cover, the publish and the close button. */
    ImageView coverView;
    Button publishButton;
    Button closeButton;

    PhotoMovieContext movie() {
        return ((PhotoMoviePublishActivity) requireActivity()).getPhotoMovieContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        closeButton = new Button(inflater.getContext());
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> new PhotoMoviePublishCancelCallback(this).invoke());
        coverView = new ImageView(inflater.getContext());
        PhotoMovieContext movie = movie();
        if (movie.getImageCount() > 0) {
            coverView.setImageBitmap(BitmapFactory.decodeFile(movie.mImageList.get(0)));
        }
        coverView.setOnClickListener(v -> startActivity(new Intent(getActivity(), PhotoMoviePreViewActivity.class)
                .putExtra(PhotoMoviePreViewActivity.EXTRA_PHOTO_MOVIE_CONTEXT, movie())));
        publishButton = new Button(inflater.getContext());
        publishButton.setText("Publish");
        publishButton.setOnClickListener(v -> AppContextHolder.accountService.runSignedIn(getActivity(), "photo_movie_post_page",
                () -> new PhotoMoviePublishConfirmCallback(this).invoke()));
        root.addView(closeButton);
        root.addView(coverView, new LinearLayout.LayoutParams(120, 160));
        root.addView(publishButton);
        return root;
    }

    Object onPublishCancelled() {
        return leavePage();
    }

    /** The movie is published (made into a video on the engine, then uploaded) as the publish under way. */
    Object onPublishConfirmed() {
        PublishManager.Task task = new PublishManager.Task(UUID.randomUUID().toString());
        PublishManager.inst().setCurrentTask(task);
        new ShortVideoPublishService().publish(requireContext(), movie(), task);
        return leavePage();
    }

    private Object leavePage() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
