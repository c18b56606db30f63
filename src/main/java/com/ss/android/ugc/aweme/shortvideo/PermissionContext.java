package com.ss.android.ugc.aweme.shortvideo;

/** Where a permission choice is made (the publish page); it names no members of its own. */
public interface PermissionContext {
}
