/*
 * Configures secondary encoding for an edit session. When mOrigin is 1 and OpenOmitSecondaryCoding
 * is on, it makes sure the workspace directory exists and turns on omitting the secondary encode.
 * Otherwise multi-edit sessions have fast import turned off.
 */
package dmt.av.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.OpenOmitSecondaryCoding
import com.ss.android.ugc.aweme.property.VEFastImportIgnoreRecodeForRotation
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.vesdk.VEVideoEncodeSettings
import java.io.File

internal object WorkspaceConfigurer : (EditSession, String, VEVideoEncodeSettings.Builder) -> Unit {

  override fun invoke(
    source: EditSession,
    workSpace: String,
    settingsBuilder: VEVideoEncodeSettings.Builder
  ) {
    if (PatchProxy.proxy(
            arrayOf<Any>(source, workSpace, settingsBuilder),
            this,
            changeQuickRedirect,
            false,
            211511
        ).isSupported
    ) {
      return
    }
    if (source.mOrigin == 1 && OpenOmitSecondaryCoding.getValue()) {
      val workSpaceFile = File(workSpace)
      // Also true when the path exists as a plain file, in which case mkdirs is attempted on it.
      if (!workSpaceFile.exists() || !workSpaceFile.isDirectory) {
        workSpaceFile.mkdirs()
      }
      settingsBuilder.setOmitSecondaryEncode(true)
    }
    else if (source.isUseMultiEdit) {
      // Reached only when the first branch did not apply. A multi-edit session with origin 1 and
      // the flag on therefore keeps its fast-import setting.
      settingsBuilder.setFastImport(false, VEFastImportIgnoreRecodeForRotation.getValue())
    }
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
