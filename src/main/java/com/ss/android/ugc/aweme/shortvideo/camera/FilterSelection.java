/*
 * Contract for reading and saving a per-facing filter id, and for naming the back and front
 * property keys.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import com.ss.android.ugc.aweme.property.BeautySettings;

public interface FilterSelection {
  int getFilterId(int facing);

  BeautySettings.PropertyKey getBackFilterType();

  BeautySettings.PropertyKey getFrontFilterType();

  void setFilterValue(int facing, int value);
}
