// Stand-in for the com.bytedance.apm monitoring agent: activity start-up tracing. Records nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String method, boolean begin) {
    }
}
