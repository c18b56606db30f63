/*
 * Divides by 1000 until under 1000 or at B, so larger counts stay in B: 5,000,000,000,000 gives
 * "5000B".
 */
package com.ss.android.ugc.aweme.i18n;

import java.util.Locale;

/** Short counts for display: 999, 1.2K, 3.4M, 5.6B (one decimal, ".0" dropped). */
public final class NumberFormatUtils {
    private static final String[] SUFFIXES = {"K", "M", "B"};

    private NumberFormatUtils() {
    }

    public static String formatNumber(long number) {
        if (Math.abs(number) < 1000) {
            return String.valueOf(number);
        }
        double value = number;
        int unit = -1;
        while (Math.abs(value) >= 1000 && unit < SUFFIXES.length - 1) {
            value /= 1000;
            unit++;
        }
        // Rounds down, not to nearest: 1,999 gives "1.9K" and 1,050 gives "1K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + SUFFIXES[unit];
    }
}
