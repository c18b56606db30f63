/*
 * Input filter that caps the edited text at maxLength chars by truncating or rejecting inserted
 * text. Whenever input is cut it shows a toast naming the limit and sets limitReached, which stays
 * true until resetLimitReached is called.
 */
package com.ss.android.ugc.aweme.imported;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.bytedance.ies.dmt.ui.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.br.util.AppContextHolder;

public final class MaxLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set on every cut or rejection; filter itself never clears it.
     */
    public boolean limitReached;
    private final int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public final void resetLimitReached() {
        this.limitReached = false;
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)}, this, patchRedirect, false, 126870);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        int replacedLength = dend - dstart;
        // Room left once the replaced range is removed: maxLength 10, dest length 8, replacing 0
        // chars gives 2.
        int remaining = this.maxLength - (dest.length() - replacedLength);
        if (remaining <= 0) {
            // An empty source, as in a deletion, gets no toast, and returning an empty string
            // leaves the deletion unchanged.
            if (!TextUtils.isEmpty(source)) {
                ToastUtils.createToast(AppContextHolder.getApplication(), AppContextHolder.getApplication().getResources().getString(2131567923, Integer.valueOf(this.maxLength))).show();
                this.limitReached = true;
            }
            return "";
        }
        int sourceLength = end - start;
        if (remaining >= sourceLength) {
            // Null tells the framework to keep the source exactly as typed.
            return null;
        }
        // With 2 chars of room and 5 typed from start 0, keepEnd is 2, so the first two chars are
        // kept.
        int keepEnd = remaining + start;
        // Do not cut a surrogate pair in half.
        if (Character.isHighSurrogate(source.charAt(keepEnd - 1))) {
            keepEnd--;
            // With one char of room and a surrogate pair first, nothing fits, so the whole insert
            // is rejected.
            if (keepEnd == start) {
                ToastUtils.createToast(AppContextHolder.getApplication(), AppContextHolder.getApplication().getResources().getString(2131567923, Integer.valueOf(this.maxLength))).show();
                this.limitReached = true;
                return "";
            }
        }
        ToastUtils.createToast(AppContextHolder.getApplication(), AppContextHolder.getApplication().getResources().getString(2131567923, Integer.valueOf(this.maxLength))).show();
        this.limitReached = true;
        return source.subSequence(start, keepEnd);
    }
}
