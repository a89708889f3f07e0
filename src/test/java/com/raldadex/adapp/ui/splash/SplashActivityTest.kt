/*
 * Tests where SplashActivity sends the user. On first run it waits, then shows the privacy dialog.
 * The dialog's agreement link opens the bundled page, Agree records agreement and goes to the
 * guide, and Disagree closes. Once agreement is stored, splash goes to the guide after a delay
 * with no dialog, and once the splash-seen flag is also set it goes straight to MainActivity.
 * Helpers advance the main looper by a duration, read the class of the next started activity, and
 * gather all TextView texts under a view.
 */
package com.raldadex.adapp.ui.splash

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raldadex.adapp.R
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.guide.GuideActivity
import com.raldadex.adapp.ui.web.WebViewActivity
import com.raldadex.adapp.util.PrivacyManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    /**
     * Walks the view tree depth first, so the dialog title is found by its text without needing a
     * view id.
     */
    private fun texts(v: View): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstRunDialogLinkAndAgree() {
        val a = launch()
        // Right after setup no dialog is up; the 400 ms idle is what brings it.
        assertNull(ShadowDialog.getLatestDialog())
        idle(400)
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        assertTrue(texts(d.window!!.decorView).contains(a.getString(R.string.privacy_dialog_title)))
        d.findViewById<View>(R.id.tvAgreementLink).performClick()
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("file:///android_asset/legal/agreement.html", web.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals(a.getString(R.string.privacy_user_agreement), web.getStringExtra(WebViewActivity.EXTRA_TITLE))
        // Opening the link records nothing; only Agree sets the flag.
        assertFalse(PrivacyManager.isAgreed(a))
        d.findViewById<View>(R.id.btnAgree).performClick()
        assertTrue(PrivacyManager.isAgreed(a))
        assertEquals(GuideActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun disagreeCloses() {
        val a = launch()
        idle(400)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDisagree).performClick()
        assertTrue(a.isFinishing)
        assertFalse(PrivacyManager.isAgreed(a))
        // Disagree starts nothing and leaves agreement unset.
        assertNull(next(a))
    }

    @Test
    fun returningUser() {
        val ctx = RuntimeEnvironment.getApplication()
        PrivacyManager.setAgreed(ctx)
        val a = launch()
        // An agreed user still waits: nothing starts until the looper has run for 600 ms.
        assertNull(next(a))
        idle(600)
        assertEquals(GuideActivity::class.java.name, next(a))
        assertNull(ShadowDialog.getLatestDialog())
        PrivacyManager.markSplashSeen(ctx)
        val b = launch()
        // With both flags set, MainActivity starts during setup, with no idle needed.
        assertEquals(MainActivity::class.java.name, next(b))
        assertTrue(b.isFinishing)
    }
}
