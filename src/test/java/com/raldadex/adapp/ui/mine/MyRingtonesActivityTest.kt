/*
 * Checks MyRingtonesActivity, which shows either favourite or recently used ringtones in one
 * RecyclerView under two tabs. The check helper asserts everything one tab state decides: the hint
 * with its tab name and count, which of the empty box and the list is visible, that tab's empty
 * text, the item count and the row titles in order. Store changes made while the screen is open
 * only show up after a resume.
 */
package com.raldadex.adapp.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyRingtonesActivityTest {
    @Test
    fun tabsShowFavouritesAndRecentWithHintAndEmptyStates() {
        val c = Robolectric.buildActivity(MyRingtonesActivity::class.java).setup()
        val a = c.get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        fun check(tab: Int, n: Int, empty: Int, titles: List<String>) {
            // Idling first lets adapter updates posted to the main looper reach the rows before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(a.getString(R.string.my_hint_fmt, a.getString(tab), n),
                a.findViewById<TextView>(R.id.tvHint).text.toString())
            // Exactly one of the empty box and the list is visible, chosen by whether the count is
            // zero.
            assertEquals(if (n == 0) View.VISIBLE else View.GONE, a.findViewById<View>(R.id.emptyBox).visibility)
            assertEquals(if (n == 0) View.GONE else View.VISIBLE, rv.visibility)
            assertEquals(a.getString(empty), a.findViewById<TextView>(R.id.tvEmpty).text.toString())
            assertEquals(n, rv.adapter!!.itemCount)
            assertEquals(titles, (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        }
        check(R.string.my_tab_fav, 0, R.string.my_empty_fav, emptyList())
        a.findViewById<View>(R.id.tabRecent).performClick()
        check(R.string.my_tab_recent, 0, R.string.my_empty_recent, emptyList())

        val (t2, t5, t9) = listOf(2, 5, 9).map { RingtoneData.byId(it)!! }
        // Favourites are added as r5 then r2, and usage records t5 then t9. Recent is expected as
        // t9 before t5, most recent first, and favourites as t2 before t5, the reverse of the
        // order they were added.
        LibraryStore.toggleFavorite(a, "r5"); LibraryStore.toggleFavorite(a, "r2")
        LibraryStore.recordUsage(a, t5); LibraryStore.recordUsage(a, t9)
        c.pause().resume()  // lists reload on resume
        check(R.string.my_tab_recent, 2, R.string.my_empty_recent, listOf(t9.title, t5.title))
        a.findViewById<View>(R.id.tabFav).performClick()
        check(R.string.my_tab_fav, 2, R.string.my_empty_fav, listOf(t2.title, t5.title))

        // The second favourite row is t5, so the detail opens with extra_id 5.
        rv.getChildAt(1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(RingtoneDetailActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("extra_id", 0))
    }
}
