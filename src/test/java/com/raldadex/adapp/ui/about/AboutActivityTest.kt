/*
 * Checks that AboutActivity shows its title string and that tapping the back box finishes it.
 */
package com.raldadex.adapp.ui.about

import android.widget.TextView
import com.raldadex.adapp.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun titleAndBack() {
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(a.getString(R.string.about_title), a.findViewById<TextView>(R.id.tvTitle).text)
        // This is asserted first so that the later finishing state comes from the click, not from
        // setup.
        assertFalse(a.isFinishing)
        a.findViewById<android.view.View>(R.id.btnBackBox).performClick()
        assertTrue(a.isFinishing)
    }
}
