package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The publish page's permission module (who may see the video). Only its patch slot is named by
 * the files here so far (the dialog dismiss listener checks it).
 */
public class PermissionModule {
    public static ChangeQuickRedirect changeRedirect;
}
