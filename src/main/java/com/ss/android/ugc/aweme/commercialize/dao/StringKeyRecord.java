/*
 * Value record whose equality and hash depend only on its key string, so records with equal keys
 * act as one entry in hash-based collections.
 */
package com.ss.android.ugc.aweme.commercialize.dao;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StringKeyRecord {
    public static ChangeQuickRedirect changeRedirect;

    public String key;

    /**
     * TextUtils.equals treats two null keys as equal; the class is final, so instanceof matches
     * exactly this type.
     */
    @Override
    public final boolean equals(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 71942);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj instanceof StringKeyRecord) {
            return TextUtils.equals(((StringKeyRecord) obj).key, this.key);
        } else {
            return false;
        }
    }

    /**
     * A null key hashes to 0, which agrees with equals counting two null-key records as equal.
     */
    @Override
    public final int hashCode() {
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71941);
        return result.isSupported ? ((Integer) result.result).intValue() : (key != null ? key.hashCode() : 0);
    }
}
