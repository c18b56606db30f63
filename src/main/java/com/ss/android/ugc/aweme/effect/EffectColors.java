/*
 * Supplies the color palette for effect items and a fixed content width. getColors prefers the
 * color strings from the effect config and parses each one. If the config has none, it falls back
 * to an integer-array resource that is loaded once and then kept in cachedColors.
 */
package com.ss.android.ugc.aweme.effect;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.tools.utils.DimenUtils;

import java.util.List;

public final class EffectColors {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Computed once at class load as the screen width less 24dp on each side. For example, 1080px at
   * density 3 gives 1080 - 72*2 = 936.
   */
  public static final int contentWidth = DimenUtils.getScreenWidth(AppServices.getApplication()) - (int)DimenUtils.dip2Px(AppServices.getApplication(), 24.0F) * 2;
  
  private static int[] cachedColors;
  
  private static int parseColor(String paramString) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramString }, null, patchRedirect, true, 92573);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    try {
      return Color.parseColor(paramString);
    } catch (Exception exception) {
      // An unparseable string becomes -1, which as an ARGB int is opaque white, so one bad entry
      // still leaves a color in its slot.
      return -1;
    } 
  }
  
  public static int[] getColors() {
    PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 92574);
    if (patchProxyResult1.isSupported)
      return (int[])patchProxyResult1.result; 
    // The config list wins whenever it has entries; its array is rebuilt on every call and is not
    // cached.
    List<String> list = AppServices.getServices().getEffectConfig().getEffectColors();
    if (list != null && !list.isEmpty()) {
      int[] arrayOfInt = new int[list.size()];
      for (int i = 0; i < list.size(); i++)
        arrayOfInt[i] = parseColor(list.get(i)); 
      return arrayOfInt;
    } 
    PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 92575);
    if (patchProxyResult2.isSupported)
      return (int[])patchProxyResult2.result; 
    // Only reached for a null or empty config list; the resource array is read on first use and
    // reused afterwards.
    int[] arrayOfInt1 = cachedColors;
    if (arrayOfInt1 != null)
      return arrayOfInt1; 
    cachedColors = AppServices.getApplication().getResources().getIntArray(2130903061);
    return cachedColors;
  }
}
