/*
 * Kotlin Function0 holding an exception and producing a draw-error log message from it only when
 * invoke is called.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class DrawErrorDescriber implements Function0 {


	DrawErrorDescriber (Exception exc) {
		this.error = exc;
	}

	private final Exception error;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78217);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.error);
	}

	/**
	 * Appends the exception's toString after a spaced tag: an IllegalStateException with message
	 * "y" gives "VerticalViewPager draw error->java.lang.IllegalStateException: y", and a null
	 * exception ends in "->null".
	 */
	private static String describe(final Exception exc) {
		// Patch dispatch goes through VerticalViewPager.changeRedirect.
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{exc}, null, changeQuickRedirect, true, 78294);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append(" draw error->");
		sb.append(exc);
		return sb.toString();
	}
}
