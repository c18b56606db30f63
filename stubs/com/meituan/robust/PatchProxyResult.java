// Stand-in for the hot-fix library's PatchProxyResult: what a patch guard answers. Without a
// loaded patch it is never supported, so the guarded method's own body runs.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
