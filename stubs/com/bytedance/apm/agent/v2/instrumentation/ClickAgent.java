// Stand-in for the com.bytedance.apm monitoring agent: click monitoring. Records nothing.
package com.bytedance.apm.agent.v2.instrumentation;

import android.view.View;

public final class ClickAgent {
    private ClickAgent() {
    }

    public static void onClick(View view) {
    }
}
