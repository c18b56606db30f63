/*
 * Six stages of the creation flow, which Transformer implementations receive as their from and to
 * stages.
 */
package com.ss.android.ugc.aweme.tools.transform;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 视频创作流程中Extra转换所处的阶段
 */
public enum Stage {
    RECORD, CUT, EDIT, DRAFT, PUBLISH, SEND_REQUEST;

    public static ChangeQuickRedirect changeQuickRedirect;
}
