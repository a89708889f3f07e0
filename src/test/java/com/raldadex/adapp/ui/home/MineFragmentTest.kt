/*
 * Tests the mine tab of MainActivity: its counters, its entry rows and the self-check dialog.
 * launch opens MainActivity on that tab through EXTRA_TAB. The helpers read a TextView inside a
 * view, read the tvValue of an entry row, and join the title and message of the latest dialog. The
 * tests show which changes the tab picks up live and which only on start/resume, which entries
 * start activities and which switch tabs, and how the self-check reports overlay, phone-state,
 * service and last-event state.
 */
package com.raldadex.adapp.ui.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.about.AboutActivity
import com.raldadex.adapp.ui.callshow.CallShowFragment
import com.raldadex.adapp.ui.callshow.CallShowOverlayService
import com.raldadex.adapp.ui.editor.EditorFragment
import com.raldadex.adapp.ui.favorites.FavoritesActivity
import com.raldadex.adapp.ui.feedback.FeedbackActivity
import com.raldadex.adapp.ui.privacy.PrivacyActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE)).setup()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun entry(a: MainActivity, id: Int) = text(a.findViewById<View>(id), R.id.tvValue)
    private fun tap(a: MainActivity, id: Int) = a.findViewById<View>(id).performClick()
    private fun dialogText(): String {
        val d = ShadowDialog.getLatestDialog()
        // Joining title and message with a bar lets one assertEquals compare both, and lets the
        // self-check test split the result into lines.
        return text(d.window!!.decorView, R.id.tvDialogTitle) + "|" + text(d.window!!.decorView, R.id.tvDialogMessage)
    }

    @Test
    fun countsFollowChanges() {
        val c = launch()
        val a = c.get()
        val counts = { listOf(R.id.tvFavCount, R.id.tvEditCount, R.id.tvShowCount).map { text(a.window.decorView, it) } }
        assertEquals(listOf("0", "0", "0"), counts())
        assertEquals(app.getString(R.string.mine_current_show_unset), entry(a, R.id.entryCurrentShow))
        // The favourite counter updates after the main looper idles, with no lifecycle step, so
        // favourite changes reach the tab while it is shown.
        LibraryStore.toggleFavorite(app, "c11")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", text(a.window.decorView, R.id.tvFavCount))

        // Edits and the current show change while the activity is stopped, and the counts are only
        // checked after start/resume, which is when the tab reads them again.
        c.pause().stop()
        LibraryStore.addEdit(app, LibraryStore.EditRecord("clip", 5, 1L))
        LibraryStore.setCurrentCallShow(app, CallShowData.byId(19)!!)
        // As on the home tab, the current show only counts with overlay permission and phone state
        // granted, so both are granted before resuming.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        c.start().resume()
        // Favourites, edits and shows each read 1: the earlier favourite, the single EditRecord,
        // and the current call show.
        assertEquals(listOf("1", "1", "1"), counts())
        assertEquals("1", entry(a, R.id.entryEdits))
        assertEquals("猫猫探头", entry(a, R.id.entryCurrentShow))
    }

    @Test
    fun entriesOpenScreensTabsAndDialogs() {
        val a = launch().get()
        // Each of these entries starts its own activity; reading nextStartedActivity in each pass
        // consumes it, so each pass sees only its own start.
        for ((id, cls) in listOf(R.id.entryFav to FavoritesActivity::class.java,
            R.id.entryFeedback to FeedbackActivity::class.java, R.id.entryPrivacy to PrivacyActivity::class.java,
            R.id.entryAbout to AboutActivity::class.java)) {
            tap(a, id)
            assertEquals(cls.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        // Lists the classes of fragments that are not hidden, so after each switch exactly one tab
        // fragment must be visible.
        val shown = { a.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass } }
        tap(a, R.id.entryEdits)
        assertEquals(listOf(EditorFragment::class.java), shown())
        tap(a, R.id.entryCurrentShow)
        assertEquals(listOf(CallShowFragment::class.java), shown())
        tap(a, R.id.entryContact)
        // The contact entry opens a dialog with a fixed title and body instead of a screen.
        assertEquals(app.getString(R.string.mine_contact) + "|" + app.getString(R.string.mine_contact_body), dialogText())
    }

    @Test
    fun selfCheckReportsState() {
        // Both grants, the current show 11 and a running CallShowOverlayService are set up before
        // the activity exists, so the first self-check reports everything on.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        LibraryStore.setCurrentCallShow(app, CallShowData.byId(11)!!)
        val svc = Robolectric.buildService(CallShowOverlayService::class.java,
            Intent().putExtra("extra_id", 11)).create().startCommand(0, 1)
        val a = launch().get()
        tap(a, R.id.entrySelfCheck)
        var lines = dialogText().split("\n")
        assertEquals(app.getString(R.string.mine_self_check) + "|悬浮窗权限：已开启", lines[0])
        assertEquals(listOf("电话状态权限：已授权", "来电秀服务：运行中", "当前来电秀：海边慢车"), lines.subList(1, 4))
        // The event line starts with an HH:mm:ss time, so it is matched by pattern instead of
        // compared exactly.
        assertTrue(lines[4], lines[4].matches(Regex("最近事件：\\d\\d:\\d\\d:\\d\\d  服务启动 · 海边慢车")))
        assertEquals(app.getString(R.string.self_check_ok), lines.last())

        // Stopping the service and withdrawing overlay permission must flip the overlay and
        // service lines and the verdict, and make the stop the latest event.
        svc.destroy()
        ShadowSettings.setCanDrawOverlays(false)
        tap(a, R.id.entrySelfCheck)
        lines = dialogText().split("\n")
        assertTrue(lines[0].endsWith("未开启"))
        assertEquals("来电秀服务：未运行", lines[2])
        assertTrue(lines[4].endsWith("服务停止"))
        assertEquals(app.getString(R.string.self_check_bad), lines.last())
    }
}
