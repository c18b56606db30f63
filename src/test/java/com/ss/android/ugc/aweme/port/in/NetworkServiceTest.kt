/*
 * Starts a JDK HttpServer on a free loopback port and points NetworkService's API host setting at
 * it through a system property. Two Retrofit APIs are built, one whose prefix names another host
 * plus a path and one with an empty prefix. Both must reach the local server, which records each
 * request path.
 */
package com.ss.android.ugc.aweme.port.`in`

import com.sun.net.httpserver.HttpServer
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * APIs made through the network service go to the configured API host, whatever host the
 * caller's prefix names, and keep the prefix's path.
 */
class NetworkServiceTest {

    interface TextApi {
        @GET("text")
        fun text(): Call<ResponseBody>
    }

    private val paths = mutableListOf<String>()
    /**
     * Port 0 lets the system choose a free port; the test reads the real one back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val body = "ok".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(NetworkService.API_HOST_SETTING)
    }

    @Test
    fun apiGoesToTheConfiguredHostWithThePrefixPath() {
        System.setProperty(NetworkService.API_HOST_SETTING, "http://127.0.0.1:${server.address.port}/")
        val service = NetworkService()

        val named = service.retrofitCreate("https://api.example.invalid/aweme/v1", TextApi::class.java)
        assertEquals("ok", named.text().execute().body()!!.string())
        val empty = service.retrofitCreate("", TextApi::class.java)
        assertEquals("ok", empty.text().execute().body()!!.string())

        // The prefix's host is dropped but its path /aweme/v1 stays in front of the endpoint's
        // text; the empty prefix leaves just /text.
        assertEquals(listOf("/aweme/v1/text", "/text"), paths)
    }
}
