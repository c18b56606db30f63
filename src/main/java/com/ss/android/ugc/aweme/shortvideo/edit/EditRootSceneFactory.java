/*
 * Returns the activity's prebuilt edit root scene when a scene is requested by the EditRootScene
 * class name, and null for every other name. Two hot-patch hooks, this factory's and then the
 * activity's, may return a Scene first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.gamora.editor.EditRootScene;

public final class EditRootSceneFactory implements com.bytedance.scene.j {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  EditRootSceneFactory(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Scene a(ClassLoader p1, String p2, Bundle p3) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {p1, p2, p3}, this, patchRedirect, false, 174695);
    // The patch result is cast to Scene, so a patch must return a Scene or null.
    if (result.isSupported) return (Scene) result.result;
    PatchProxyResult activityResult = PatchProxy.proxy(new Object[] {p1, p2, p3}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174772);
    if (activityResult.isSupported) return (Scene) activityResult.result;
    // Only the edit root scene is supplied from the activity; other classes are left to the default path.
    if (TextUtils.equals(EditRootScene.class.getName(), p2)) return activity.editRootScene;
    return null;
  }
}
