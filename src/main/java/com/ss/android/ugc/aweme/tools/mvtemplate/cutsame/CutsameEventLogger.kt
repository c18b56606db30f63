/*
 * Turns numbered cut-same log callbacks into analytics events and progress reports.
 * CutsameEventLogger receives every call through one log method and switches on the numeric type.
 * Most types map to one EventLogger event built from CutsameMvTracker's common params, sometimes
 * with an order or is_toasted value. Types 1004 to 1008 also parse numeric strings and forward
 * results or state to CutsameMvController. Parse failures are swallowed for those types only.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutsameMvTracker
import com.ss.android.ugc.cut_ui.LogWriter

class CutsameEventLogger(logTag: String) :
    LogWriter(logTag) {
    /**
     * The four string parameters have no fixed meaning. Each type reads them differently; for
     * example, the duration comes from parameter2 on success, parameter3 on failure and
     * paramerter1 on cancel.
     */
    override fun log(
        logType: Int,
        paramerter1: String?,
        parameter2: String?,
        parameter3: String?,
        parameter4: String?
    ) {
        // A type with no branch is ignored without logging.
        when (logType) {
            1002 -> {
                EventLogger.logEvent(
                    "click_mv_next",
                    CutsameMvTracker.builder().params
                )
            }
            1004 -> {
                // The duration is parsed while the first event is being built. A non-numeric
                // parameter2 therefore throws before anything is sent, so neither the event nor
                // the result report goes out.
                try {
                    EventLogger.logEvent(
                        "click_mv_next_end",
                        CutsameMvTracker.builder().put("status", "succeed").put(
                            "duration",
                            parameter2?.toInt() ?: 0
                        ).params
                    )
                    // When the duration is missing, the event records 0 but the controller
                    // receives -1.
                    CutsameMvController.reportResult(
                        0,
                        true,
                        parameter2?.toInt() ?: -1,
                        ""
                    )
                } catch (e: Exception) {
                }

            }
            1005 -> {
                try {
                    EventLogger.logEvent(
                        "click_mv_next_end",
                        CutsameMvTracker.builder().put("status", "failed").put(
                            "duration",
                            parameter3?.toInt() ?: 0
                        ).params
                    )
                    // A missing error code becomes -199 and parameter2 is passed as the message.
                    // If paramerter1 is not numeric, the failed event has already been logged, but
                    // this report is skipped.
                    CutsameMvController.reportResult(
                        paramerter1?.toInt() ?: -199,
                        false,
                        parameter3?.toInt() ?: -1,
                        parameter2
                    )
                } catch (e: Exception) {
                }

            }
            // Cancellation logs only the event; CutsameMvController is not notified.
            1006 -> {
                try {
                    EventLogger.logEvent(
                        "click_mv_next_end",
                        CutsameMvTracker.builder().put("status", "canceled").put(
                            "duration",
                            paramerter1?.toInt() ?: 0
                        ).params
                    )
                } catch (e: Exception) {
                }

            }
            1007 -> {
                try {
                    // A non-null paramerter1 wins and the other three are ignored. Otherwise the
                    // cost is the sum of parameter2 to parameter4, with null counted as 0. For
                    // example, null, "100", "200", null gives 300.
                    val costTime = if (paramerter1 != null) {
                        paramerter1.toInt()
                    } else {
                        var cutR = 0
                        if ((parameter2 != null)) {
                            cutR = parameter2.toInt()
                        }
                        var combN = 0
                        if ((parameter3 != null)) {
                            combN = parameter3.toInt()
                        }
                        var videoD = 0
                        if ((parameter4 != null)) {
                            videoD = parameter4.toInt()
                        }
                        0 + cutR + combN + videoD
                    }
                    // Success is reported with code 0 and an empty message.
                    CutsameMvController.reportState(0, true, costTime, "")
                } catch (e: Exception) {
                }

            }
            1008 -> {
                try {
                    // Failure reports the code from paramerter1 (-1 if null), a cost of -1 and
                    // parameter2 as the message.
                    CutsameMvController.reportState(
                        paramerter1?.toInt() ?: -1,
                        false,
                        -1,
                        parameter2
                    )
                } catch (e: Exception) {
                }

            }
            // The branches from here on parse nothing and have no try, so an exception from
            // EventLogger propagates to the caller.
            1009 -> {
                EventLogger.logEvent(
                    "enter_mv_preview_page",
                    CutsameMvTracker.builder().params
                )
            }
            1010 -> {
                EventLogger.logEvent(
                    "edit_mv_text",
                    CutsameMvTracker.builder().params
                )
            }
            1011 -> {
                EventLogger.logEvent(
                    "select_mv_text",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1012 -> {
                EventLogger.logEvent(
                    "edit_mv_single_text",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1013 -> {
                EventLogger.logEvent(
                    "complete_mv_text",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1014 -> {
                EventLogger.logEvent(
                    "save_mv_text",
                    CutsameMvTracker.builder().params
                )
            }
            1015 -> {
                // For this type is_toasted comes from parameter2, while 1022 reads it from
                // paramerter1.
                EventLogger.logEvent(
                    "cancel_mv_text",
                    CutsameMvTracker.builder().put("is_toasted", parameter2).params
                )
            }
            1016 -> {

                EventLogger.logEvent(
                    "edit_mv_material", CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1017 -> {
                EventLogger.logEvent(
                    "replace_mv_material",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1018 -> {
                EventLogger.logEvent(
                    "edit_mv_time_window",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1019 -> {
                EventLogger.logEvent(
                    "edit_mv_pic",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1020 -> {
                EventLogger.logEvent(
                    "save_mv_material",
                    CutsameMvTracker.builder().put("order", paramerter1).params
                )
            }
            1021 -> {
                // Sends both the slot order (paramerter1) and is_toasted (parameter2).
                EventLogger.logEvent(
                    "cancel_mv_material",
                    CutsameMvTracker.builder().put("order", paramerter1).put(
                        "is_toasted", parameter2
                    ).params
                )
            }
            1022 -> {
                EventLogger.logEvent(
                    "mv_click_back",
                    CutsameMvTracker.builder().put("is_toasted", paramerter1).params
                )
            }
        }
    }
}
