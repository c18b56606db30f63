/*
 * Kotlin Function0 that keeps an IllegalArgumentException and builds a touch-event log message
 * from it only when invoke runs.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class TouchEventArgErrorDescriber implements Function0 {


	TouchEventArgErrorDescriber (IllegalArgumentException illegalArgumentException) {
		this.error = illegalArgumentException;
	}

	private final IllegalArgumentException error;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78214);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.error);
	}

	/**
	 * Prefix and tag join without a space: an exception with message "bad" yields
	 * "VerticalViewPageronTouchEvent->java.lang.IllegalArgumentException: bad".
	 * TouchEventStateErrorDescriber uses the same tag, so only the exception text tells the two
	 * apart.
	 */
	private static String describe(final IllegalArgumentException illegalArgumentException) {
		// Dispatch goes through VerticalViewPager's patch hook.
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{illegalArgumentException}, null, changeQuickRedirect, true, 78286);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append("onTouchEvent->");
		sb.append(illegalArgumentException);
		return sb.toString();
	}
}
