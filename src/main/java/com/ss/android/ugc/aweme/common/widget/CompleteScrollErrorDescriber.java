/*
 * Kotlin Function0 that holds an exception and builds a log message tagged completeScroll from it,
 * only when invoke runs.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CompleteScrollErrorDescriber implements Function0 {


	CompleteScrollErrorDescriber (Exception exc) {
		this.exception = exc;
	}

	private final Exception exception;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78213);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.exception);
	}

	/**
	 * No space separates the prefix from the tag, so a RuntimeException with message "x" gives
	 * "VerticalViewPagercompleteScroll try fix->java.lang.RuntimeException: x".
	 */
	private static String describe(final Exception exc) {
		// Uses VerticalViewPager's patch hook rather than this class's changeRedirect.
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{exc}, null, changeQuickRedirect, true, 78263);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append("completeScroll try fix->");
		sb.append(exc);
		return sb.toString();
	}
}
