// Stand-in for the com.bytedance.cukaie closet library: makes closet objects (see Closet).
package com.bytedance.cukaie.closet;

import android.content.Context;

import com.bytedance.cukaie.closet.internal.DefaultStoreProvider;

public class ClosetFactory {
    private final Closet closet;

    public ClosetFactory(DefaultStoreProvider provider) {
        this.closet = new Closet(provider);
    }

    public <T> T create(Context context, Class<T> type) {
        return closet.create(context, type);
    }
}
