package com.ss.android.ugc.aweme.port.in;

/** Told of the filter controller's changes (FilterController.addListener). */
public interface FilterListener {
}
