/*
 * Holds three shared int arrays named for hot, star and trend icons, of lengths three, three and
 * five.
 */
package com.ss.android.ugc.aweme.hotsearch.base;

public interface IHotSearchConst {
    public static final int[] hotIconIds = {2130843009, 2130843010, 2130843007};
    public static final int[] starIconIds = {2130843002, 2130843005, 2130842988};
    public static final int[] trendIconIds = {2130843002, 2130842988, 2130843005, 2130842982, 2130842984};
}
