package com.ss.android.ugc.aweme.common.widget;

/**
 * A pager whose pages follow each other vertically.
 */
public interface VerticalPager {
}
