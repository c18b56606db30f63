package com.ss.android.ugc.aweme.common;

import java.io.Serializable;

/**
 * What a share into the app carries in its intent ("extra_share_context"): how the share entered
 * the app ({@code enterIntoType}; 1 finishes the launching page once the tools open).
 */
public class ShareContext implements Serializable {
    public int enterIntoType;
}
