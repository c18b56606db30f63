/*
 * Decides whether commenting is allowed: true only for a non-null comment while the user service
 * reports a login.
 */
package com.ss.android.ugc.aweme.comment.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.AccountService;
import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentPermissionChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean canComment(Comment comment) {
        // When a patch hook handles the call, it supplies the boolean itself.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{comment}, null, changeQuickRedirect, true, 63901);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (comment == null) {
            return false;
        }
        // Beyond the null check, no field of the comment affects the result.
        if (AccountService.getUserService().isLogin()) {
            return true;
        }
        return false;
    }
}
