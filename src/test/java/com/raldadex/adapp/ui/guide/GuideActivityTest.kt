/*
 * Checks the three-page onboarding guide that the splash screen opens once its privacy dialog is
 * agreed to. The guide helper replays that first-run path, so GuideActivity is built from the real
 * intent splash starts. assertHome holds the end state that both ways out share: the splash-seen
 * flag is set, MainActivity is started and the guide is finishing. One test walks the pages with
 * the next button and the other skips from page one.
 */
package com.raldadex.adapp.ui.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raldadex.adapp.R
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.splash.SplashActivity
import com.raldadex.adapp.util.PrivacyManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private fun guide(): GuideActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The privacy dialog is not shown at once; advancing the main looper by 400 ms lets its
        // delayed post run so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgree).performClick()
        return Robolectric.buildActivity(GuideActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }
    private fun assertHome(a: GuideActivity) {
        assertTrue(PrivacyManager.isSplashSeen(a))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun pagesDotsNextThenStart() {
        val a = guide()
        val pages = listOf(R.id.page1, R.id.page2, R.id.page3).map { a.findViewById<View>(it) }
        val dots = listOf(R.id.dot1, R.id.dot2, R.id.dot3).map { a.findViewById<View>(it) }
        val next = a.findViewById<TextView>(R.id.btnNext)
        // Each pass checks page i before clicking next. The third click is made from the last
        // page, where the button reads the start label, and it is the one that leaves the guide.
        for (i in 0..2) {
            assertEquals(pages.indices.map { it == i }, pages.map { it.visibility == View.VISIBLE })
            assertEquals(dots.indices.map { if (it == i) R.drawable.bg_dot_guide_active else R.drawable.bg_dot_guide },
                dots.map { shadowOf(it.background).createdFromResId })
            assertEquals(a.getString(if (i == 2) R.string.guide_start else R.string.guide_next), next.text.toString())
            // Until that last click the splash-seen flag must stay unset and no activity may be
            // started.
            assertFalse(PrivacyManager.isSplashSeen(a))
            assertNull(shadowOf(a).nextStartedActivity)
            next.performClick()
        }
        assertHome(a)
    }

    @Test
    fun skipFromFirstPage() {
        val a = guide()
        a.findViewById<View>(R.id.btnSkip).performClick()
        assertHome(a)
    }
}
