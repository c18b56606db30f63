// Stand-in for the xr SDK API: a component the xr SDK is built from.
package com.bytedance.android.xr.xrsdk_api.base.common;

public interface XrComponent {
}
