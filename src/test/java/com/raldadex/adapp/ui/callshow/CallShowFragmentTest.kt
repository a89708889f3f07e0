/*
 * Robolectric tests for the call-show tab of MainActivity, opened through the tab extra. They
 * cover the two-column grid, the category chips with their count line, the in-use badge, and the
 * permission card that leads through the overlay grant and then the phone-state grant. `tiles`
 * drains the main looper before returning the grid so that adapter changes are laid out.
 * `confirmDialog` checks a dialog's title and presses its positive button.
 */
package com.raldadex.adapp.ui.callshow

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.ui.MainActivity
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
class CallShowFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_CALLSHOW)).setup()
    private fun text(a: MainActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun tiles(a: MainActivity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        return a.findViewById(R.id.rvCallshow)
    }
    private fun confirmDialog(title: Int) {
        val d = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(title), d.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        d.findViewById<View>(R.id.btnDialogPositive).performClick()
    }

    @Test
    fun chipsFilterGridAndCount() {
        val a = launch().get()
        val rv = tiles(a)
        // Before filtering there are 40 shows across 8 categories, and the count line is formatted
        // from both numbers.
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(40, rv.adapter!!.itemCount)
        assertEquals(app.getString(R.string.callshow_count_fmt, 40, 8), text(a, R.id.tvCount))
        // Chip index 2 is taken to be the 水墨 chip. The expected list is filtered from the data by
        // that category, and afterwards the count line names one category.
        val row = a.findViewById<ViewGroup>(R.id.catRow)
        (row.getChildAt(2) as TextView).performClick()
        val ink = CallShowData.ITEMS.filter { it.category == "水墨" }
        assertEquals(ink.size, tiles(a).adapter!!.itemCount)
        assertEquals(app.getString(R.string.callshow_count_fmt, ink.size, 1), text(a, R.id.tvCount))
        // rv was fetched before filtering and is the same view, so child 1 is now the second 水墨
        // show, and the detail opens with that show's id.
        rv.getChildAt(1).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(CallShowDetailActivity::class.java.name, i.component!!.className)
        assertEquals(ink[1].id, i.getIntExtra("extra_id", 0))
    }

    @Test
    fun inUseBadgeOnlyOnActiveShowWithGrants() {
        // Show 19 is made current before any launch.
        LibraryStore.setCurrentCallShow(app, CallShowData.byId(19)!!)
        fun badges(a: MainActivity) = tiles(a).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.tvUsing).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tvTitle).text.toString() } }
        // Without grants no tile shows the badge, even though a show is current. With both grants,
        // only the current show's tile shows it.
        assertEquals(emptyList<String>(), badges(launch().get()))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals(listOf("猫猫探头"), badges(launch().get()))
    }

    @Test
    fun permissionCardOverlayThenPhone() {
        val c = launch()
        val a = c.get()
        // With no grants, the card shows its default title.
        assertEquals(app.getString(R.string.callshow_permission_title), text(a, R.id.tvPermissionTitle))
        a.findViewById<View>(R.id.btnPermission).performClick()
        // The first step asks for the overlay grant and opens the system overlay settings for this
        // package through a "package:" URI.
        confirmDialog(R.string.callshow_permission_overlay_title)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.action)
        assertEquals("package:${app.packageName}", i.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // After resuming with overlay granted, the card's texts move on to the remaining phone
        // step. Tapping the whole card works as well as tapping its button.
        c.pause().resume()
        assertEquals(app.getString(R.string.callshow_permission_still_phone), text(a, R.id.tvPermissionSub))
        assertEquals(app.getString(R.string.callshow_permission_phone_action), text(a, R.id.btnPermission))
        a.findViewById<View>(R.id.permissionCard).performClick()
        confirmDialog(R.string.callshow_permission_phone_title)
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE),
            shadowOf(a).lastRequestedPermission.requestedPermissions)

        // Once both grants exist, resuming shows the granted texts and hides the action button.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        c.pause().resume()
        assertEquals(app.getString(R.string.callshow_permission_granted), text(a, R.id.tvPermissionTitle))
        assertEquals(app.getString(R.string.callshow_permission_granted_sub), text(a, R.id.tvPermissionSub))
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnPermission).visibility)
    }
}
