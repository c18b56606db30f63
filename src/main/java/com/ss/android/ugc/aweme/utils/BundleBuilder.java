/*
 * Chains putString calls on one instance made by create(), and getBundle() hands back that same
 * Bundle, not a copy, so later puts still reach it.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.Bundle;

/** Fills a Bundle one extra at a time. */
public final class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
