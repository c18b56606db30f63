package com.ss.android.ugc.aweme.feed.model;

/**
 * Counts of an aweme kept aside by its aid, put back on the page by
 * IFeedViewHolder.updateStatistics.
 */
public class AwemeStatisticsBackup {
}
