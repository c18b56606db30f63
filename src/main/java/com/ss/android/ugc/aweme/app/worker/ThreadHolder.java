/*
 * Plain data holder with a static instance field, a CallbackThread, a list of names and a
 * TimedText, and no logic.
 */
package com.ss.android.ugc.aweme.app.worker;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public final class ThreadHolder {
   public static ChangeQuickRedirect quickRedirect;
   public static ThreadHolder instance;
   public CallbackThread thread;
   public ArrayList<String> names;
   public TimedText timedText;
}
