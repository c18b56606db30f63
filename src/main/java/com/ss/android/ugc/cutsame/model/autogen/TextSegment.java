/*
 * Carries one template text as plain fields and converts arrays of them to and from a JSON array.
 * listFromJson fills any missing key with a default. A bad element makes the whole call return
 * null. listToJson writes every field under the same keys listFromJson reads. text and currentText
 * are stored separately; when current_text is absent, it starts as a copy of text.
 */
package com.ss.android.ugc.cutsame.model.autogen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One editable text of a template: its material id, text, where it shows and for how long.
 */
public class TextSegment {

  /**
   * Starts at 1 and released starts false, so a new segment passes checkAlive.
   */
  public long handle = 1;

  boolean released;

  private long duration;
  private boolean isMutable = true;
  private String materialId = "";
  private double scale = 1.0;
  private long startTime;
  private String text = "";
  private String currentText = "";

  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("TextSegment is dead object");
    }
  }

  /**
   * Reads a JSON array of text segments; an empty or malformed string gives null.
   */
  public static TextSegment[] listFromJson(String json) {
    try {
      JSONArray array = new JSONArray(json);
      // The array is sized from the input, so result[i] always matches JSON element i.
      TextSegment[] result = new TextSegment[array.length()];
      for (int i = 0; i < array.length(); i++) {
        // An element that is not an object throws JSONException here. The whole call then returns
        // null rather than a partial array.
        JSONObject object = array.getJSONObject(i);
        TextSegment segment = new TextSegment();
        segment.duration = object.optLong("duration");
        segment.isMutable = object.optBoolean("is_mutable", true);
        // optString gives an empty string for a missing key, so materialId and text are never null
        // after parsing.
        segment.materialId = object.optString("material_id");
        segment.scale = object.optDouble("scale", 1.0);
        segment.startTime = object.optLong("start_time");
        segment.text = object.optString("text");
        // Example: {"text":"Hi"} gives currentText "Hi", scale 1.0, isMutable true, and start time
        // and duration 0.
        segment.currentText = object.optString("current_text", segment.text);
        result[i] = segment;
      }
      return result;
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * A null array throws NullPointerException in the loop. An empty array gives "[]".
   */
  public static String listToJson(TextSegment[] segments) {
    JSONArray array = new JSONArray();
    try {
      for (TextSegment segment : segments) {
        array.put(new JSONObject()
            .put("duration", segment.duration)
            .put("is_mutable", segment.isMutable)
            .put("material_id", segment.materialId)
            .put("scale", segment.scale)
            .put("start_time", segment.startTime)
            .put("text", segment.text)
            .put("current_text", segment.currentText));
      }
    } catch (JSONException e) {
      // A NaN or infinite scale makes JSONObject.put throw, and that becomes this unchecked
      // exception.
      throw new IllegalStateException(e);
    }
    return array.toString();
  }

  public final long getDuration() { return duration; }
  public final void setDuration(long value) { duration = value; }
  public final boolean getIsMutable() { return isMutable; }
  public final void setIsMutable(boolean value) { isMutable = value; }
  /** A text the user may edit: a mutable one. */
  public final boolean isEditable() { return isMutable; }
  public final String getMaterialId() { return materialId; }
  public final void setMaterialId(String value) { materialId = value; }
  public final double getScale() { return scale; }
  public final void setScale(double value) { scale = value; }
  public final long getStartTime() { return startTime; }
  public final void setStartTime(long value) { startTime = value; }
  public final String getText() { return text; }
  public final void setText(String value) { text = value; }
  public final String getCurrentText() { return currentText; }
  public final void setCurrentText(String value) { currentText = value; }
  /** Where the text stops showing: its start plus its duration. */
  public final long getEndTime() { return startTime + duration; }
}
