package com.ss.android.ugc.aweme.photo;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

/** Image requests for the photo tools' local pictures. */
public final class ImageRequestUtils {
    private ImageRequestUtils() {
    }

    public static ImageRequest createRequest(Uri uri) {
        return ImageRequest.fromUri(uri);
    }
}
