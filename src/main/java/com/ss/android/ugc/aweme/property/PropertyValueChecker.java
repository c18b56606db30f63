/*
 * Checks that a value matches the property type it is stored under. A mismatch throws
 * IllegalArgumentException and a null type throws NullPointerException. The Long type is the
 * exception: it widens an Integer to a Long instead of rejecting it.
 */
package com.ss.android.ugc.aweme.property;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PropertyValueChecker {
    public static ChangeQuickRedirect quickRedirect;

    public static Object validateValue(Property.Key property, Property.PropertyType access, Object value) {
        // When PatchProxy reports the call as supported, its result is returned and none of the
        // type checks below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{property, access, value}, null, quickRedirect, true, 161557);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (access != null) {
            if (access == Property.PropertyType.Boolean && !(value instanceof Boolean)) {
                throw new IllegalArgumentException();
            }

            if (access == Property.PropertyType.Float && !(value instanceof Float)) {
                throw new IllegalArgumentException();
            }

            if (access == Property.PropertyType.Integer && !(value instanceof Integer)) {
                throw new IllegalArgumentException();
            }

            // Long is the only type that accepts a second boxed type: an Integer 5 comes back as
            // Long 5L, so callers always get a Long from this branch. Any other non-Long value
            // still throws.
            if (access == Property.PropertyType.Long && !(value instanceof Long)) {
                if (value instanceof Integer) {
                    return ((Integer) value).longValue();
                }
                throw new IllegalArgumentException();
            }

            if (access == Property.PropertyType.String && !(value instanceof String)) {
                throw new IllegalArgumentException();
            }

            // A value that passes the check for its type is returned as given.
            return value;
        }
        throw new NullPointerException();
    }
}
