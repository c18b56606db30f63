/*
 * Holds a tag's text together with its start and end offsets, and gives it value equality, a
 * matching hash and a readable form. Each of those three methods first asks the patch hook through
 * PatchProxy and returns the hook's result when it reports support. StartComparator orders
 * instances by start alone.
 */
package com.ss.android.ugc.aweme.video.hashtag;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Comparator;

public final class HashTagInfo {
    /**
     * Redirect consulted by PatchProxy.proxy; when it yields a supported result, that result
     * replaces the method's own logic.
     */
    public static ChangeQuickRedirect patchRedirect;
    public String text;
    public int start;
    public int end;

    public HashTagInfo() {
    }

    public HashTagInfo(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 200497);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            HashTagInfo other = (HashTagInfo) obj;
            // Two tags are equal only when start, end and text all match; two null texts count as
            // equal, a null against a non-null does not. Example: ("a",1,3) equals ("a",1,3) but
            // not ("a",1,4).
            if (this.start != other.start || this.end != other.end || (this.text != other.text && (this.text == null || !this.text.equals(other.text)))) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 200496);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Hashes the same three fields that equals compares, so equal tags share a hash; a null
        // text is allowed.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.start), Integer.valueOf(this.end), this.text});
    }

    @Override
    public final String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 200498);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: text "tag", start 2, end 6 prints (tag: 2, 6).
        return "(" + this.text + ": " + this.start + ", " + this.end + ")";
    }

    /**
     * Raw Comparator that casts both arguments to HashTagInfo, so other types throw
     * ClassCastException; equal starts return 0 whatever end or text hold.
     */
    public static final class StartComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            HashTagInfo firstTag = (HashTagInfo) first;
            HashTagInfo secondTag = (HashTagInfo) second;
            if (firstTag.start == secondTag.start) {
                return 0;
            }
            // Compares rather than subtracts, so extreme start values cannot overflow into the
            // wrong sign.
            return firstTag.start < secondTag.start ? -1 : 1;
        }
    }
}
