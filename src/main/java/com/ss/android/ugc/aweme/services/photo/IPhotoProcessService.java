package com.ss.android.ugc.aweme.services.photo;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.photo.PhotoContext;

/**
 * Saving a taken photo, and its watermarked copy.
 */
public interface IPhotoProcessService {

    interface IPhotoServiceListener {
        /** A code of 0 is a saved photo; the context is null when nothing was saved. */
        void onSaved(int code, PhotoContext photoContext);

        void onWaterMakerAdded(Bitmap watermarkedBitmap);
    }
}
