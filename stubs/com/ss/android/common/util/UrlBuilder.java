// Stand-in for the com.ss.android.common utilities: adds query parameters to a URL.
package com.ss.android.common.util;

import android.net.Uri;

public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public void addParam(String name, String value) {
        if (name != null && value != null) {
            builder.appendQueryParameter(name, value);
        }
    }

    public String build() {
        return builder.build().toString();
    }
}
