/*
 * Robolectric tests for MainActivity's bottom navigation and lifecycle. Each test builds the
 * activity through `launch`, which can pass a tab extra, and reads which fragments are visible
 * through `shown`. The tests check switching tabs by tap and keeping the tab across recreation,
 * choosing the opening tab from the extra, and how stop and start drive the preview player and the
 * call-show overlay service.
 */
package com.raldadex.adapp.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.ui.callshow.CallShowFragment
import com.raldadex.adapp.ui.callshow.CallShowOverlayService
import com.raldadex.adapp.ui.editor.EditorFragment
import com.raldadex.adapp.ui.home.HomeFragment
import com.raldadex.adapp.ui.home.MineFragment
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup() takes the activity through create, start and resume, so the returned controller
     * holds a visible activity that accepts clicks.
     */
    private fun launch(tab: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, tab)).setup()
    /**
     * Tabs may stay attached while hidden, so what the user sees is the list of non-hidden
     * fragments in attach order. Comparing it with a one-element list asserts that exactly one tab
     * is showing.
     */
    private fun shown(a: MainActivity) = a.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass }

    @Test
    fun tabsByTapKeptOnRecreate() {
        val c = launch()
        assertEquals(listOf(HomeFragment::class.java), shown(c.get()))
        // Editor is visited twice, so the tab left selected has already been created once; the
        // count check after recreate relies on this.
        for ((nav, cls) in listOf(R.id.navRingtone to RingtoneFragment::class.java,
            R.id.navCallshow to CallShowFragment::class.java, R.id.navEditor to EditorFragment::class.java,
            R.id.navMine to MineFragment::class.java, R.id.navHome to HomeFragment::class.java,
            R.id.navEditor to EditorFragment::class.java)) {
            c.get().findViewById<View>(nav).performClick()
            assertEquals(listOf(cls), shown(c.get()))
            // The nav item's selected state must follow the shown tab, not only the fragment.
            assertTrue(c.get().findViewById<View>(nav).isSelected)
        }
        // recreate() destroys and rebuilds the activity as a configuration change does, so Editor
        // must be restored from saved state rather than falling back to Home.
        c.recreate()
        assertEquals(listOf(EditorFragment::class.java), shown(c.get()))
        // Restored fragments plus any the activity creates again could duplicate the editor, so
        // exactly one must exist.
        assertEquals(1, c.get().supportFragmentManager.fragments.count { it is EditorFragment })
        assertTrue(c.get().findViewById<View>(R.id.navEditor).isSelected)
    }

    @Test
    fun extraTab() {
        // A known tab constant opens that tab, and an unknown value such as "nope" falls back to
        // Home instead of failing.
        assertEquals(listOf(CallShowFragment::class.java), shown(launch(MainActivity.TAB_CALLSHOW).get()))
        assertEquals(listOf(HomeFragment::class.java), shown(launch("nope").get()))
    }

    @Test
    fun stopEndsPreviewStartSyncsService() {
        val c = launch()
        val sa = shadowOf(app)
        // With no grants yet, starting the activity sends a stop request to the overlay service
        // and never a start request.
        assertNull(sa.nextStartedService)
        assertEquals(CallShowOverlayService::class.java.name, sa.nextStoppedService.component!!.className)
        val uri = Uri.parse("android.resource://${app.packageName}/${R.raw.tone_1}")
        // ShadowMediaPlayer needs media info registered for the resource URI before the player can
        // prepare it: a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        // toggle starts playback for key "r1" and records that key as playingKey.
        PreviewPlayer.toggle(c.get(), "r1", R.raw.tone_1)
        assertEquals("r1", PreviewPlayer.playingKey)
        // Stopping the activity must end preview playback, which clears playingKey.
        c.stop()
        assertNull(PreviewPlayer.playingKey)
        // Once both grants exist and a current show is set, start() starts the overlay service
        // with that show's id in "extra_id".
        ShadowSettings.setCanDrawOverlays(true)
        sa.grantPermissions(Manifest.permission.READ_PHONE_STATE)
        LibraryStore.setCurrentCallShow(app, CallShowData.byId(1)!!)
        c.start()
        val i = sa.nextStartedService
        assertEquals(CallShowOverlayService::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("extra_id", 0))
    }
}
