/*
 * Checks that each legal row on PrivacyActivity opens WebViewActivity with the matching bundled
 * page and title. Each Triple holds the row id, the page's file name under the legal asset folder,
 * and the string expected in EXTRA_TITLE.
 */
package com.raldadex.adapp.ui.privacy

import android.view.View
import com.raldadex.adapp.R
import com.raldadex.adapp.ui.web.WebViewActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    @Test
    fun rowsOpenPages() {
        val a = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        for ((row, page, title) in listOf(
            Triple(R.id.entryAgreement, "agreement", R.string.privacy_user_agreement),
            Triple(R.id.entryPolicy, "privacy", R.string.privacy_policy))) {
            a.findViewById<View>(row).performClick()
            val i = shadowOf(a).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, i.component!!.className)
            assertEquals("file:///android_asset/legal/$page.html", i.getStringExtra(WebViewActivity.EXTRA_URL))
            assertEquals(a.getString(title), i.getStringExtra(WebViewActivity.EXTRA_TITLE))
        }
    }
}
