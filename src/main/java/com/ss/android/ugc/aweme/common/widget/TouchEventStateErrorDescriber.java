/*
 * Kotlin Function0 that keeps an IllegalStateException and formats a new touch-event log message
 * from it on each invoke.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class TouchEventStateErrorDescriber implements Function0 {


	TouchEventStateErrorDescriber (IllegalStateException illegalStateException) {
		this.error = illegalStateException;
	}

	private final IllegalStateException error;

	public static ChangeQuickRedirect changeRedirect;

	/**
	 * A supported patch result is returned as-is in place of the built string.
	 */
	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78215);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.error);
	}

	/**
	 * Produces "VerticalViewPageronTouchEvent->" plus the exception's toString, for example
	 * "...->java.lang.IllegalStateException: z" for message "z"; a null exception prints "null".
	 */
	private static String describe(final IllegalStateException illegalStateException) {
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{illegalStateException}, null, changeQuickRedirect, true, 78311);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append("onTouchEvent->");
		sb.append(illegalStateException);
		return sb.toString();
	}
}
