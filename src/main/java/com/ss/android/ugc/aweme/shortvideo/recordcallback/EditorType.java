/*
 * Value type that wraps an integer editor type id. Equality and hashing depend only on that id,
 * and the display name is looked up through the port environment's name provider. DEFAULT holds id
 * 0.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EditorType {

    public static ChangeQuickRedirect redirectSlot;
    public static final EditorType DEFAULT = new EditorType(0);
    public int typeId;

    public EditorType(int typeId) {
        this.typeId = typeId;
    }

    public String getDisplayName() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                178846);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return com.ss.android.ugc.aweme.port.PortEnvironment.INSTANCE.getServices().getNameProvider()
                .getName(this.typeId);
    }

    @Override
    public boolean equals(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 178845);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a plain EditorType with the same id.
        if (obj != null && getClass() == obj.getClass()) {
            EditorType editorType = (EditorType) obj;
            return this.typeId == editorType.typeId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This matches equals because both use only typeId. Since typeId is public and mutable,
        // changing it while the object is a HashSet element or HashMap key would leave it in the
        // wrong bucket.
        return this.typeId;
    }
}
