/*
 * Drives the feedback screen the way a user reaches it: Robolectric starts MainActivity on the
 * mine tab, clicks the feedback entry, and builds FeedbackActivity from the intent that click
 * started. The test then checks two outcomes. Blank input is refused with a toast and the screen
 * stays open. Real text gets a thanks toast and the activity finishes.
 */
package com.raldadex.adapp.ui.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.raldadex.adapp.R
import com.raldadex.adapp.ui.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun contentRequiredThenThanksAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE)).setup().get()
        main.findViewById<View>(R.id.entryFeedback).performClick()
        // Building from the started intent, not a fresh one, ties the check to the intent the mine
        // entry actually sends.
        val a = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val content = a.findViewById<EditText>(R.id.etContent)
        // Both an empty string and one of only spaces and a newline must be refused, so
        // whitespace-only content counts the same as no content.
        for (t in listOf("", " \n ")) {
            content.setText(t)
            a.findViewById<View>(R.id.btnSubmit).performClick()
            assertEquals(a.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
            assertFalse(a.isFinishing)
        }
        content.setText("播放时偶尔卡顿")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(a.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }
}
