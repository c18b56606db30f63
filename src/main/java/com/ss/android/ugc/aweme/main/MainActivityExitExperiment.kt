/*
 * Reads the main activity's exit strategy once from the A/B config key
 * enable_main_move_task_to_back and answers three questions from it: the raw strategy value,
 * whether to keep the activity, and whether to delay its destruction. The strategy is loaded
 * lazily on first use and then cached for the process. The cached value includes the default it
 * falls back to when the lookup returns null or throws. Each public method first lets a Robust
 * patch supply the answer.
 */
package com.ss.android.ugc.aweme.main

import android.os.Build
import android.util.Log
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.log.AppLog2
import kotlin.jvm.JvmStatic

@ABKey(a = "enable_main_move_task_to_back")
object MainActivityExitExperiment {

    @field:Group(a = true)
    val DEFAULT = MainExitStrategy()

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val STRATEGY_0 = 0

    /**
     * 从 AB 配置读取退出策略，读取失败时使用默认配置
     */
    private val strategyDelegate = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136897)
        if (result.isSupported) {
            result.result as MainExitStrategy
        } else {
            AppLog2.log(Log.ERROR, "MainActivityExit", "MainActivityExitExperiment get ab")
            try {
                // A null result from the lookup also yields a strategy with both fields at 0.
                val loaded = (ABMockManager.getInstance().getObjectValue(
                    MainActivityExitExperiment::class.java,
                    true,
                    "enable_main_move_task_to_back",
                    31744,
                    MainExitStrategy::class.java
                ) as MainExitStrategy?) ?: MainExitStrategy()
                AppLog2.log(Log.ERROR, "MainActivityExit", "MainActivityExitExperiment get ab $loaded")
                loaded
            } catch (e: Exception) {
                // The fallback is cached as well, so a failed lookup is not retried later.
                AppLog2.log(Log.ERROR, "MainActivityExit", "MainActivityExitExperiment ab error:$e ")
                MainExitStrategy()
            }
        }
    }

    private val strategy: MainExitStrategy
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136902)
            return if (result.isSupported) {
                result.result as MainExitStrategy
            } else {
                strategyDelegate.value
            }
        }

    @JvmStatic
    fun getValue(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 136899)
        return if (result.isSupported) {
            result.result as Int
        } else {
            strategy.strategy
        }
    }

    @JvmStatic
    fun needDelayDestroyActivity(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 136898)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // Delay only when the config asks for more than zero minutes and the device runs API
            // 26 or newer; delayMinute 5 on API 25 gives false.
            delayMinute > 0 && delayDestroyOsCondition
        }
    }

    @JvmStatic
    fun saveActivity(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 136901)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // Any nonzero strategy, including a negative one, means the activity is kept.
            if (getValue() != STRATEGY_0) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Evaluated once when the object is initialized, since the API level cannot change at runtime.
     */
    private val delayDestroyOsCondition: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    val delayMinute: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 136900)
            return if (result.isSupported) {
                result.result as Int
            } else {
                strategy.delayMinute
            }
        }
}
