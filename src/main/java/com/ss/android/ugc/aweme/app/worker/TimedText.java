/*
 * Pairs a text string with a long time value given at construction.
 */
package com.ss.android.ugc.aweme.app.worker;

public final class TimedText {
   public String text;
   long time;

   public TimedText(String text, long time) {
      this.text = text;
      this.time = time;
   }
}
