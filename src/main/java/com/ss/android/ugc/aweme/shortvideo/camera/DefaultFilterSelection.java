/*
 * Picks the filter id for a camera facing: a value saved per facing in the property store comes
 * first, otherwise a default drawn from the category filter groups and checked against the
 * repository's filter list. setFilterValue writes the same two keys that getFilterId reads, so
 * facing 0 maps to the back key and any other value to the front key.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import androidx.lifecycle.LiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository;
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils;
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.property.BeautySettings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultFilterSelection implements FilterSelection {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public BeautySettings.PropertyKey getBackFilterType() {
    return BeautySettings.PropertyKey.BackCameraFilter;
  }

  @Override
  public BeautySettings.PropertyKey getFrontFilterType() {
    return BeautySettings.PropertyKey.FrontCameraFilter;
  }

  @Override
  public final int getFilterId(int facing) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{facing}, this, changeQuickRedirect, false, 171499);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    int id = -1;
    if (facing == 0) {
      if (AppContextHolder.propertyStore.hasValue(getBackFilterType())) {
        id = AppContextHolder.propertyStore.getInt(getBackFilterType());
      }
    } else {
      if (AppContextHolder.propertyStore.hasValue(getFrontFilterType())) {
        id = AppContextHolder.propertyStore.getInt(getFrontFilterType());
      }
    }

    // A stored -1 counts as no saved value and falls through to the computed default.
    if (id != -1) {
      return id;
    }

    FilterRepository repo = AppServices.getInstance().getFilterModule().getRepository();
    return resolveFilterId(facing, repo);
  }

  public int resolveFilterId(int facing, FilterRepository repository) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{facing, repository}, this, changeQuickRedirect, false, 171498);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    LiveData categories = AppContextHolder.getFilterSource().getCategoryFilters();
    List filters = (List) categories.getValue();
    // Only the first two groups in the map's iteration order matter: the first group's first
    // filter becomes the front default and the second group's first filter the back default; later
    // groups are never read.
    Map defaultFilters = FilterGroupUtils.groupByCategory(filters);

    Filter frontDefault = null;
    Filter backDefault = null;

    if (defaultFilters != null) {
      int index = 0;
      Iterator it = defaultFilters.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry) it.next();
        if (index == 0) {
          if (entry != null && entry.getValue() != null && !((List) entry.getValue()).isEmpty()) {
            frontDefault = (Filter) ((List) entry.getValue()).get(0);
          }
        } else {
          if (index != 1) {
            break;
          }
          if (entry != null && entry.getValue() != null && !((List) entry.getValue()).isEmpty()) {
            backDefault = (Filter) ((List) entry.getValue()).get(0);
          }
        }
        index++;
      }
    }

    // A default is used only if the repository list holds a filter with its id; e.g. facing 0 with
    // groups [A:[f1], B:[g1]] returns g1's id when the list contains g1.
    if (backDefault != null && facing == 0) {
      if (FilterIndexHelper.findById(repository.getFilterList(), backDefault.getId()) != null) {
        return backDefault.getId();
      }
    }
    if (frontDefault != null && facing == 1) {
      if (FilterIndexHelper.findById(repository.getFilterList(), frontDefault.getId()) != null) {
        return frontDefault.getId();
      }
    }
    // Reached for facings other than 0 and 1, and whenever the matching default is absent or not
    // in the list; the first repository filter is then the answer.
    return FilterIndexHelper.getByIndex(repository.getFilterList(), 0).getId();
  }

  @Override
  public final void setFilterValue(int facing, int value) {
    if (PatchProxy.proxy(new Object[]{facing, value}, this, changeQuickRedirect, false, 171500).isSupported) {
      return;
    }
    if (facing == 0) {
      AppContextHolder.propertyStore.setInt(getBackFilterType(), value);
    } else {
      AppContextHolder.propertyStore.setInt(getFrontFilterType(), value);
    }
  }
}
