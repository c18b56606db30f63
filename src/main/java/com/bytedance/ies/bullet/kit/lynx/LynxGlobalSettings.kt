/*
 * Global Lynx settings, with a script cache limit that defaults to 10485760 bytes (10 MiB).
 */
package com.bytedance.ies.bullet.kit.lynx

data class LynxGlobalSettings(
        @JvmField val maxScriptCacheSizeInBytes: Int = 10485760
)
