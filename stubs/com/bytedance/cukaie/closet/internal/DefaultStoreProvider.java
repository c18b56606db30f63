// Stand-in for the com.bytedance.cukaie closet library: gives the store of a closet, here the
// SharedPreferences of the closet's name.
package com.bytedance.cukaie.closet.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultStoreProvider {
    public SharedPreferences store(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
