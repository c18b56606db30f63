/*
 * Kotlin Function0 that lazily formats a log line naming the Drawable passed as a page margin
 * drawable.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class DrawableMarginDescriber implements Function0 {


	DrawableMarginDescriber (Drawable drawable) {
		this.drawable = drawable;
	}

	private final Drawable drawable;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78211);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.drawable);
	}

	/**
	 * The Drawable is appended through String.valueOf, so null prints as "null"; with no space
	 * after the prefix, the text reads "VerticalViewPagersetPageMarginDrawable:" followed by it.
	 */
	private static String describe(final Drawable drawable) {
		// Patched through VerticalViewPager's hook, not this class's own changeRedirect.
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 78326);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append("setPageMarginDrawable:");
		sb.append(drawable);
		return sb.toString();
	}
}
