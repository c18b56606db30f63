/*
 * Runs a loopback HTTP server with two routes and calls AVDownloadServiceImpl.downloadFile against
 * them. One route answers 200 with a fixed 2048-byte body, and the other answers 404 with no body.
 * The download helper blocks on a latch until either callback fires, then returns the saved path
 * and the failure as a pair. Each test then checks that one side of that pair is set and the other
 * is null. JUnit builds a new instance for each test, so each test gets its own started server,
 * which is stopped after the test.
 */
package com.ss.android.ugc.aweme.services.download

import com.ss.android.ugc.aweme.app.TestShortVideoApplication
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The download service saves a served file where it is asked to and reports its path, and
 * reports a failed download as a failure. The server is a local one on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestShortVideoApplication::class)
class AVDownloadServiceImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Byte i holds i % 251, so index 300 holds 49. The body is therefore not one repeated value,
     * and the byte-for-byte comparison in the success test can notice a short or reordered copy.
     */
    private val body = ByteArray(2048) { (it % 251).toByte() }
    /**
     * Port 0 lets the system pick a free port, which download() reads back from
     * server.address.port. Binding to the loopback address keeps the server reachable only from
     * this machine.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/music.mp3") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        // Starting the server inside the initializer means it already serves when the test method
        // runs.
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun download(path: String, dir: File): Pair<String?, Exception?> {
        // Each callback counts the latch down once, so the first answer releases the await below.
        val latch = CountDownLatch(1)
        var saved: String? = null
        var failure: Exception? = null
        AVDownloadServiceImpl().downloadFile("http://127.0.0.1:${server.address.port}$path", dir.path, "track.mp3",
            object : FileDownloadCallback {
                override fun onSuccess(url: String, filePath: String) {
                    saved = filePath
                    latch.countDown()
                }

                override fun onFailure(error: Exception?, message: String?, code: Int?) {
                    // When the service reports only a message, it is wrapped so that failure is
                    // non-null for the assertion.
                    failure = error ?: Exception(message)
                    latch.countDown()
                }
            })
        // If neither callback arrives within 10 seconds, the test fails with this message instead
        // of hanging.
        assertTrue("download did not end", latch.await(10, TimeUnit.SECONDS))
        return saved to failure
    }

    @Test
    fun servedFileIsSavedAtTheAskedPath() {
        val dir = tmp.newFolder("music")
        val (saved, failure) = download("/music.mp3", dir)
        assertEquals(null, failure)
        // The expected path is built from the same folder and the "track.mp3" name passed to
        // downloadFile.
        assertEquals(File(dir, "track.mp3").path, saved)
        assertArrayEquals(body, File(saved!!).readBytes())
    }

    @Test
    fun missingFileIsReportedAsAFailure() {
        val (saved, failure) = download("/missing", tmp.newFolder("music"))
        assertEquals(null, saved)
        assertNotNull(failure)
    }
}
