// Stand-in for the hot-fix library's ChangeQuickRedirect: the hook through which a loaded patch
// would take over a method. No patch is ever loaded here, so every such field stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
