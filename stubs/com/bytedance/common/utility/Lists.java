// Stand-in for com.bytedance.common.utility: list checks.
package com.bytedance.common.utility;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean notEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
