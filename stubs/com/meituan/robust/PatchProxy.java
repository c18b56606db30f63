// Stand-in for the hot-fix library's PatchProxy: the guard at the top of each patchable method.
// No patch is ever loaded here, so every guard answers "not supported" and the method's own body
// runs; accessDispatch is never reached through a guard and answers null.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return new PatchProxyResult();
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return false;
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return null;
    }
}
