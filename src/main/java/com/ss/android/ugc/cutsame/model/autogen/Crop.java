/*
 * Holds a video segment's crop as eight corner coordinates and writes them out as one flat JSON
 * object. Each corner has two setters, a get/set pair and a bare-named one, and both store the
 * same field. The getters read fields directly and do not call checkAlive. checkAlive only tests
 * the released flag and handle.
 */
package com.ss.android.ugc.cutsame.model.autogen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Crop of a template video segment: the four corners of the kept area, each in 0..1 of the frame.
 * The values live in this object; handle only marks it alive, as the other autogen models do.
 */
public class Crop {

  public long handle = 1;

  boolean released;

  /**
   * The defaults cover the whole frame: upper left (0, 0), upper right (1, 0), lower left (0, 1)
   * and lower right (1, 1). Unset corners serialize as these values.
   */
  private double upperLeftX;
  private double upperLeftY;
  private double upperRightX = 1.0;
  private double upperRightY;
  private double lowerLeftX;
  private double lowerLeftY = 1.0;
  private double lowerRightX = 1.0;
  private double lowerRightY = 1.0;

  /**
   * Throws when released is true or handle is 0. A new Crop starts with handle 1 and released
   * false, so it passes.
   */
  public final void checkAlive() {
    if (released || handle == 0) {
      throw new IllegalStateException("Crop is dead object");
    }
  }

  /**
   * Writes all eight corners under snake_case keys. For example, a fresh Crop gives upper_left_x
   * 0.0 and upper_right_x 1.0.
   */
  public String toJson(long handle) {
    try {
      return new JSONObject()
          .put("upper_left_x", upperLeftX).put("upper_left_y", upperLeftY)
          .put("upper_right_x", upperRightX).put("upper_right_y", upperRightY)
          .put("lower_left_x", lowerLeftX).put("lower_left_y", lowerLeftY)
          .put("lower_right_x", lowerRightX).put("lower_right_y", lowerRightY)
          .toString();
    } catch (JSONException e) {
      // JSONObject.put rejects NaN and infinite doubles with a JSONException, which surfaces here
      // as an unchecked IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  public final double getUpperLeftX() { return upperLeftX; }
  public final void setUpperLeftX(double value) { upperLeftX = value; }
  public final double getUpperLeftY() { return upperLeftY; }
  public final void setUpperLeftY(double value) { upperLeftY = value; }
  public final double getUpperRightX() { return upperRightX; }
  public final void setUpperRightX(double value) { upperRightX = value; }
  public final double getUpperRightY() { return upperRightY; }
  public final void setUpperRightY(double value) { upperRightY = value; }
  public final double getLowerLeftX() { return lowerLeftX; }
  public final void setLowerLeftX(double value) { lowerLeftX = value; }
  public final double getLowerLeftY() { return lowerLeftY; }
  public final void setLowerLeftY(double value) { lowerLeftY = value; }
  public final double getLowerRightX() { return lowerRightX; }
  public final void setLowerRightX(double value) { lowerRightX = value; }
  public final double getLowerRightY() { return lowerRightY; }
  public final void setLowerRightY(double value) { lowerRightY = value; }

  /** The corners set by name, as the exporter fills a segment's crop. */
  public final void upperLeftX(double value) { upperLeftX = value; }
  public final void upperLeftY(double value) { upperLeftY = value; }
  public final void upperRightX(double value) { upperRightX = value; }
  public final void upperRightY(double value) { upperRightY = value; }
  public final void lowerLeftX(double value) { lowerLeftX = value; }
  public final void lowerLeftY(double value) { lowerLeftY = value; }
  public final void lowerRightX(double value) { lowerRightX = value; }
  public final void lowerRightY(double value) { lowerRightY = value; }

  @Override
  public String toString() {
    // Logging a Crop prints its corner JSON.
    return toJson(handle);
  }
}
