/*
 * Package-private empty interface; it declares no methods to implement.
 */
package com.ss.android.ugc.aweme.common.widget;

interface ViewPagerMarker {
}
