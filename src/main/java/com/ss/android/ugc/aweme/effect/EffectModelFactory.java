/*
 * Builds EffectModel objects for the effect list and turns point selections into comma-joined
 * strings. createEffectModel copies fields from a downloaded Effect, picks a palette color by
 * position through EffectColors and reads a duration tag. createDefaultModels makes four local
 * models from app resources. joinKeys and joinNames map EffectPointModel lists through the shared
 * key and name functions, and isNegativeKey tests a model's key as an integer.
 */
package com.ss.android.ugc.aweme.effect;

import android.text.TextUtils;

import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class EffectModelFactory {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Returns the number after the first tag containing "duration:", or 0 for a null list or when no
   * tag matches; for example, "duration:3000" gives 3000. substring(9) skips exactly the nine
   * characters of that prefix, and a non-numeric remainder throws NumberFormatException to the
   * caller.
   */
  private static int parseDuration(List<String> paramList) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramList }, null, patchRedirect, true, 92616);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    if (paramList == null)
      return 0; 
    for (String tag : paramList) {
      if (tag.contains("duration:"))
        return Integer.parseInt(tag.substring(9)); 
    } 
    return 0;
  }
  
  public static EffectModel createEffectModel(int paramInt, Effect paramEffect, String paramString) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramEffect, paramString }, null, patchRedirect, true, 92612);
    if (patchProxyResult.isSupported)
      return (EffectModel)patchProxyResult.result; 
    EffectModel effectModel = new EffectModel();
    effectModel.name = paramEffect.getName();
    effectModel.hint = paramEffect.getHint();
    effectModel.key = paramEffect.getEffectId();
    // Type 1 marks a model built from a downloaded Effect; createLocalModel uses 2.
    effectModel.type = 1;
    // Only the first icon URL of the Effect is kept.
    effectModel.iconUrl = paramEffect.getIconUrl().getUrlList().get(0);
    PatchProxyResult colorProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, null, patchRedirect, true, 92613);
    int color;
    if (colorProxyResult.isSupported) {
      color = ((Integer)colorProxyResult.result).intValue();
    } else {
      // Colors cycle through the palette by position
      int[] colors = EffectColors.getColors();
      // With a 10-color palette, position 13 takes colors[3], so neighbouring items differ until
      // the palette wraps.
      color = colors[paramInt % colors.length];
    } 
    effectModel.color = color;
    effectModel.resDir = paramEffect.getUnzipPath();
    effectModel.duration = parseDuration(paramEffect.getTags());
    effectModel.category = paramString;
    effectModel.extra = paramEffect.getExtra();
    return effectModel;
  }
  
  /**
   * A local model gets only a name, key, type 2 and a drawable resource id in imagePath; its other
   * fields stay at their defaults.
   */
  private static EffectModel createLocalModel(String paramString1, String paramString2, int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramString1, paramString2, Integer.valueOf(paramInt) }, null, patchRedirect, true, 92606);
    if (patchProxyResult.isSupported)
      return (EffectModel)patchProxyResult.result; 
    EffectModel effectModel = new EffectModel();
    effectModel.name = paramString1;
    effectModel.type = 2;
    effectModel.key = paramString2;
    effectModel.imagePath = paramInt;
    return effectModel;
  }
  
  public static String joinKeys(ArrayList<EffectPointModel> paramArrayList) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramArrayList }, null, patchRedirect, true, 92607);
    // Lists.transform gives a lazy view, and ImmutableList.copyOf reads each key once. copyOf
    // rejects null elements, so a point with a null key throws NullPointerException. Keys "3" and
    // "7" join to "3,7".
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : TextUtils.join(",", ImmutableList.copyOf(Lists.transform(paramArrayList, EffectKeyFunction.INSTANCE)));
  }
  
  /**
   * Keys run "0" to "3" in list order; the names and images come from string and drawable
   * resources.
   */
  static ArrayList<EffectModel> createDefaultModels() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 92610);
    if (patchProxyResult.isSupported)
      return (ArrayList<EffectModel>)patchProxyResult.result; 
    ArrayList<EffectModel> arrayList = new ArrayList();
    arrayList.add(createLocalModel(AppServices.getApplication().getString(2131569263), "0", 2130840495));
    arrayList.add(createLocalModel(AppServices.getApplication().getString(2131569257), "1", 2130840646));
    arrayList.add(createLocalModel(AppServices.getApplication().getString(2131569258), "2", 2130840644));
    arrayList.add(createLocalModel(AppServices.getApplication().getString(2131569259), "3", 2130840645));
    return arrayList;
  }
  
  static boolean isNegativeKey(EffectModel paramEffectModel) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramEffectModel }, null, patchRedirect, true, 92614);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Returns true only for a key that parses as a negative integer. "-2" gives true and "0" gives
    // false, while null or "abc" reaches the catch and gives false.
    String key = paramEffectModel.key;
    try {
      return (Integer.parseInt(key) < 0);
    } catch (Exception exception) {
      return false;
    } 
  }
  
  public static String joinNames(ArrayList<EffectPointModel> paramArrayList) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramArrayList }, null, patchRedirect, true, 92611);
    // Null names are filtered out before copying, so they neither break ImmutableList.copyOf nor
    // leave empty slots; names "A", null, "B" join to "A,B".
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : TextUtils.join(",", ImmutableList.copyOf(Collections2.filter(Lists.transform(paramArrayList, EffectNameFunction.INSTANCE), NonEmptyStringPredicate.INSTANCE)));
  }
}
