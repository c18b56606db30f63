package com.ss.android.ugc.aweme.shortvideo;

/**
 * The state of one recording session: who started it and how (creation id, shoot way, draft,
 * entry page), the shoot and record modes, the duration limit and what has been shot so far.
 * The record screen creates it and shares it through ShortVideoContextViewModel.
 */
public class ShortVideoContext extends BaseShortVideoContext {
    public String creationId;
    public String shootWay;
    public String draftId;
    public String enterFrom;
    public String videoTitle;
    public int shootMode;
    public int recordMode;
    public int mvType;
    public boolean isMv;
    public boolean isPhoto;
    public boolean isMusicHidden;
    public int stickerSourceType;
    /** Longest a video of this session may last, in ms. */
    public long maxDuration;
    /** What the recorded segments last together, in ms. */
    public long shootingTotalTime;
}
