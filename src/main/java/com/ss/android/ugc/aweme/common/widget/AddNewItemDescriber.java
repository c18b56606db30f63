/*
 * Deferred Kotlin Function0 that builds a log message about an item added to a pager at a
 * position, computed only when invoke is called.
 */
package com.ss.android.ugc.aweme.common.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class AddNewItemDescriber implements Function0 {


	AddNewItemDescriber (Object item, int position) {
		this.item = item;
		this.position = position;
	}

	private final Object item;

	private final int position;

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final Object invoke() {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78212);
		if (result.isSupported) {
			return result.result;
		}
		return describe(this.item, this.position);
	}

	/**
	 * Concatenates the fixed prefix, item and position: item "A" at 3 gives "VerticalViewPager
	 * addNewItem:A in pos:3", and a null item prints as "null".
	 */
	private static String describe(final Object obj, final int i) {
		// The patch hook here is VerticalViewPager's, not this class's own changeRedirect.
		ChangeQuickRedirect changeQuickRedirect = VerticalViewPager.changeRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, 78297);
		if (result.isSupported) {
			return (String) result.result;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("VerticalViewPager");
		sb.append(" addNewItem:");
		sb.append(obj);
		sb.append(" in pos:");
		sb.append(i);
		return sb.toString();
	}
}
