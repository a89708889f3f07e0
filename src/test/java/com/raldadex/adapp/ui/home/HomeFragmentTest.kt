/*
 * Exercises the home tab of MainActivity end to end: the hero card, the stats line, and every
 * entry, rail, list and grid that opens another screen. The activity is fetched before setup so
 * that LibraryStore and the write-settings app-op can be primed before the first bind. After that,
 * state is changed and a pause/resume cycle makes the fragment read it again. The test ends by
 * favouriting a row on the ringtone tab and coming back, to show the stats refresh when home is
 * shown again.
 */
package com.raldadex.adapp.ui.home

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.CollectionData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.callshow.CallShowDetailActivity
import com.raldadex.adapp.ui.collection.CollectionsActivity
import com.raldadex.adapp.ui.ranking.RankingActivity
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun heroStatsAndEntriesOpenTheirScreens() {
        // get() before setup() returns the activity without running its lifecycle, so the stored
        // show and ringtone below are in place before the fragment first binds.
        val c = Robolectric.buildActivity(MainActivity::class.java)
        val a = c.get()
        // A saved show and ringtone count only with their grants.
        LibraryStore.setCurrentCallShow(a, CallShowData.byId(1)!!)
        LibraryStore.setCurrentRingtone(a, RingtoneData.byId(1)!!)
        val ops = shadowOf(a.getSystemService(AppOpsManager::class.java))
        // Write-settings is an app-op rather than a runtime permission, so it is toggled through
        // the AppOpsManager shadow; MODE_ERRORED makes the check fail.
        fun canWrite(on: Boolean) = ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
            a.packageName, if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
        canWrite(false)
        c.setup()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        // With write-settings denied and no overlay or phone-state grant, the saved show and
        // ringtone are ignored and the hero shows its unset texts.
        assertEquals(a.getString(R.string.home_hero_none), text(R.id.tvHeroTitle))
        assertEquals(a.getString(R.string.home_hero_none_sub), text(R.id.tvHeroSub))
        assertEquals(a.getString(R.string.home_hero_ringtone_unset), text(R.id.tvHeroRingtone))
        // The stats line counts ringtones, call shows and favourites; 178 and 40 stay fixed
        // throughout, and only the favourite count moves.
        assertEquals("178 首铃声 · 40 个来电秀 · 0 个收藏", text(R.id.tvStats))

        ShadowSettings.setCanDrawOverlays(true)
        canWrite(true)
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        LibraryStore.toggleFavorite(a, "r2")
        // A pause/resume pair is enough for the fragment to pick up the new grants and the
        // favourite; no recreate is needed.
        c.pause().resume()
        assertEquals(CallShowData.byId(1)!!.title, text(R.id.tvHeroTitle))
        assertEquals("铃声：踏山河", text(R.id.tvHeroRingtone))
        assertEquals("178 首铃声 · 40 个来电秀 · 1 个收藏", text(R.id.tvStats))

        fun group(id: Int) = a.findViewById<ViewGroup>(id)
        // Clicks the view and returns the intent it started, or null if it started none.
        fun tap(v: View) = v.performClick().let { shadowOf(a).nextStartedActivity }
        val entries = group(R.id.entryList)
        assertEquals(5, entries.childCount)
        assertEquals(RankingActivity::class.java.name, tap(entries.getChildAt(4)).component!!.className)
        val rail = group(R.id.collectionRail)
        assertEquals(6, rail.childCount)
        val col = tap(rail.getChildAt(2))
        assertEquals(CollectionsActivity::class.java.name, col.component!!.className)
        // The collection id travels as an Int extra under extra_collection_id; the third card must
        // carry the id of CollectionData.ITEMS[2].
        assertEquals(CollectionData.ITEMS[2].id, col.getIntExtra("extra_collection_id", -1))
        // Each row opens the detail of the tone it shows.
        for ((id, n) in listOf(R.id.rankList to 5, R.id.newList to 4)) {
            val rows = group(id)
            assertEquals(n, rows.childCount)
            // The last row is tapped, so the row-to-tone binding is checked at an index other than
            // the first; the opened tone's title must match the row's text.
            val row = rows.getChildAt(n - 1)
            val i = tap(row)
            assertEquals(RingtoneDetailActivity::class.java.name, i.component!!.className)
            assertEquals(row.findViewById<TextView>(R.id.tvTitle).text,
                RingtoneData.byId(i.getIntExtra("extra_id", -1))!!.title)
        }
        val grid = group(R.id.showGrid)
        // The call-show grid is two row groups holding two tiles each, and the tile tapped is the
        // second one in the second row.
        assertEquals(listOf(2, 2), (0 until grid.childCount).map { (grid.getChildAt(it) as ViewGroup).childCount })
        val tile = (grid.getChildAt(1) as ViewGroup).getChildAt(1)
        val show = tap(tile)
        assertEquals(CallShowDetailActivity::class.java.name, show.component!!.className)
        assertEquals(tile.findViewById<TextView>(R.id.tvName).text,
            CallShowData.byId(show.getIntExtra("extra_id", -1))!!.title)

        // The first entry switches tabs inside MainActivity instead of starting an activity, so
        // the ringtone fragment must no longer be hidden.
        tap(entries.getChildAt(0))
        assertEquals(false, a.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RINGTONE)!!.isHidden)

        // A favourite made on the ringtone tab counts on home as soon as its tab is shown again.
        val rv = a.findViewById<RecyclerView>(R.id.rvRingtone)
        // Robolectric does not lay out the RecyclerView by itself; measuring and laying it out
        // creates the view holders so position 1 can be found.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnFav).performClick()
        a.findViewById<View>(R.id.navHome).performClick()
        assertEquals("178 首铃声 · 40 个来电秀 · 2 个收藏", text(R.id.tvStats))
    }
}
