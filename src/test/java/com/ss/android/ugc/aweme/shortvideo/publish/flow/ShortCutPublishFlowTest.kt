/*
 * Robolectric tests on the "publish now" path. The first opens the edit activity with a creation
 * id, fills in its session and calls EditViewModel.shortCutPublish. It then checks that the draft
 * service, the draft cache, the publishing draft handler and PublishManager all refer to one draft
 * keyed by that id, that the edit's frames were queued for upload and that the session was cleared
 * and flagged. The second calls ShortCutPublishFlow.gotoPublish on a reaction session, and the
 * third calls PhotoSaver.processNext on one readable photo and one missing one.
 */
package com.ss.android.ugc.aweme.shortvideo.publish.flow

import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.port.`in`.AVEnv
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.publish.PhotoSaver
import com.ss.android.ugc.aweme.shortvideo.publish.ResultProcessor
import com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams
import com.ss.android.ugc.aweme.shortvideo.util2.RecordSourceManager
import com.ss.android.ugc.aweme.tools.extract.upload.UploadQueue
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** "Publish now" on the edit page: the edit is cleaned, saved as a draft and published. */
@RunWith(RobolectricTestRunner::class)
class ShortCutPublishFlowTest {

    @Test
    fun publishNowSavesTheCleanedEditAsTheDraftBeingPublished() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "c-9")).setup().get()
        // The draft holds this same session object, so the fields cleared by publishing can be
        // read through it afterwards.
        val session = activity.publishModel
        session.title = "hello #tag"
        session.poiId = "p1"
        // Starting from 1, a publish without a reaction is expected to leave the count at 2.
        RecordSourceManager.getInstance().setRecordFromSource(1)

        ViewModelProvider(activity).get(EditViewModel::class.java).shortCutPublish()

        // The newest draft is taken as the one this publish saved.
        val draft = AppServices.getInstance().getDraftService().getAllDrafts().last()
        assertEquals("c-9", draft.getDraftId())
        assertSame(session, draft.mediaInfo)
        assertSame(draft, AVEnv.DRAFT_SERVICE.draftCache().get("c-9"))
        assertSame(draft, AVEnv.PUBLISH_SERVICE.publishHelper().draftHandler().publishingDraft)
        assertEquals("c-9", PublishManager.getInstance().publishingDraftId)
        // the draft handler queued the edit's frames for upload
        assertSame(session.extractFramesModel, UploadQueue.getInstance(activity).poll().framesModel)
        assertTrue(session.isFromShortCutPublish)
        // The title and the poi are cleared, and isPrivate reads 0, even though the title and poi
        // were set before publishing.
        assertNull(session.title)
        assertNull(session.poiId)
        assertEquals(0, session.isPrivate)
        // no reaction: one more publish counted from this source
        assertEquals(2, RecordSourceManager.getInstance().getRecordFromSource())
    }

    @Test
    fun aReactionResetsOnlyASmallSourceCount() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val session = EditSession()
        session.reactionParams = ReactionParams()
        val flow = ShortCutPublishFlow(activity, android.os.Bundle(), session)
        RecordSourceManager.getInstance().setRecordFromSource(2)
        // With reactionParams set, a count of 2 is reset to 0, while a count of 5 is left as it
        // is.
        flow.gotoPublish()
        assertEquals(0, RecordSourceManager.getInstance().getRecordFromSource())
        RecordSourceManager.getInstance().setRecordFromSource(5)
        flow.gotoPublish()
        assertEquals(5, RecordSourceManager.getInstance().getRecordFromSource())
    }

    @Test
    fun photoSaverSavesReadablePhotosAndSkipsTheRest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dir = File(activity.cacheDir, "cam").apply { mkdirs() }
        val good = File(dir, "1.png")
        // A real 40 by 40 PNG is written so that decoding it succeeds; the second entry points to
        // a file that does not exist.
        good.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val saver = PhotoSaver(activity, ResultProcessor(activity, EditSession()))
        val list = listOf(PhotoSaver.PhotoData(good.path, "name", ""), PhotoSaver.PhotoData(File(dir, "missing.png").path, null, ""))
        val results = ArrayList<PhotoSaver.PhotoData>()
        val counter = AtomicInteger(0)

        // One call walks the whole list: the counter reaches 2 for the two entries, but only the
        // readable photo is added to the results and saved, and it is expected under the name
        // cam_1.png.
        saver.processNext(list, counter, results)

        assertEquals(2, counter.get())
        assertEquals(listOf(list[0]), results)
        assertTrue(File(saver.photoHelper().getSavePath("cam_1.png")).isFile)
    }
}
