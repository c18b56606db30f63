/*
 * Holds a CompileProbeHost for one EditSession inside an Android ViewModel. EditorFactory creates
 * the host lazily on the first read of editor. session must be assigned before that read, because
 * the initializer reads it and an unset lateinit throws.
 */
package dmt.av.video

import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.CompileProbeHost

internal class CompileProbeViewModel : ViewModel() {

  /** The edit the probe runs on; the page that gets this view model sets it before reading [editor]. */
  lateinit var session: EditSession

  /**
   * Kotlin's default lazy is synchronized, so the host is built once. Reassigning session
   * afterwards does not reach it.
   */
  private val editorLazy: Lazy<CompileProbeHost> = lazy { EditorFactory(session) }

  val editor: CompileProbeHost
    get() {
      val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 211476)
      // A supported PatchProxy result is returned on each read and is never stored in editorLazy.
      return (if (result.isSupported) result.result else editorLazy.value) as CompileProbeHost
    }

  private object EditorFactory : (EditSession) -> CompileProbeHost {

    override fun invoke(session: EditSession): CompileProbeHost {
      val result = PatchProxy.proxy(arrayOf<Any>(session), this, changeQuickRedirect, false, 211475)
      return if (result.isSupported) {
        result.result as CompileProbeHost
      } else CompileProbeHost(session)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
