/*
 * Robolectric tests that start WebViewActivity with a URL and a title "T" as extras, then inspect
 * its WebView through the Robolectric shadow. They check that the title is shown and an asset page
 * is loaded while an https URL is not. The WebViewClient must take over external links but let
 * asset links load in place. Back must step through the WebView history before it finishes the
 * activity.
 */
package com.raldadex.adapp.ui.web

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.raldadex.adapp.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val agreement = "file:///android_asset/legal/agreement.html"
    private val privacy = "file:///android_asset/legal/privacy.html"

    /**
     * setup() runs create, start and resume, so the layout and its views exist before the tests
     * look them up.
     */
    private fun open(url: String) = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.EXTRA_TITLE, "T")).setup().get()

    /**
     * Every field is fixed except the URL, so shouldOverrideUrlLoading is judged on the address
     * alone.
     */
    private fun req(u: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Sends a full press, down then up, the way a hardware Back key arrives.
     */
    private fun back(a: WebViewActivity) {
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun assetPageLinksAndBack() {
        val a = open(agreement)
        val wv = a.findViewById<WebView>(R.id.webView)
        val sw = shadowOf(wv)
        assertEquals("T", a.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(agreement, sw.lastLoadedUrl)
        assertTrue(sw.webViewClient.shouldOverrideUrlLoading(wv, req("https://example.com/")))
        // False means the WebView loads the link itself, so one legal page can link to the other.
        assertFalse(sw.webViewClient.shouldOverrideUrlLoading(wv, req(privacy)))
        // The shadow WebView keeps no history of its own, so two entries are pushed by hand. The
        // first Back returns to agreement and the second, with no history left, finishes the
        // activity.
        sw.pushEntryToHistory(agreement)
        sw.pushEntryToHistory(privacy)
        back(a)
        assertEquals(agreement, wv.url)
        assertFalse(a.isFinishing)
        back(a)
        assertTrue(a.isFinishing)
    }

    @Test
    fun nonAssetUrlNotLoaded() {
        val a = open("https://example.com/")
        assertNull(shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("T", a.findViewById<TextView>(R.id.tvTitle).text)
    }
}
