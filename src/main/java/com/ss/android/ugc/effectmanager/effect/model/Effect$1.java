package com.ss.android.ugc.effectmanager.effect.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Parcelable creator for Effect.
 */
public final class Effect$1 implements Creator<Effect> {
  public static ChangeQuickRedirect changeQuickRedirect;

   Effect$1() {
  }

  @Override
  public final Effect createFromParcel(Parcel parcel) {
    ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
    // When the proxy reports isSupported, its result replaces the body. Otherwise the Effect is
    // rebuilt from the parcel.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{parcel}, this, localChangeQuickRedirect, false, 204148);
    if (localPatchProxyResult.isSupported){
      return (Effect)localPatchProxyResult.result;
    } else{
      return new Effect(parcel);
    }
  }

  @Override
  public final Effect[] newArray(int size) {
    // Returns a null-filled array of the given size.
    return new Effect[size];
  }
}
