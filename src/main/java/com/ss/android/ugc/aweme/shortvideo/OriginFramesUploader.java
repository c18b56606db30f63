package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Uploads the frames extracted from a shoot (an edit's extractFramesModel) once it is published,
 * and cleans their folder up afterwards. So far only the patch hook its steps read is here
 * (ExtractFramesCleanup); the upload steps wait on the upload queue and service.
 */
public class OriginFramesUploader {
    public static ChangeQuickRedirect changeRedirect;
}
