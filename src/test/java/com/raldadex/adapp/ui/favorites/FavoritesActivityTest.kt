/*
 * Robolectric test of FavoritesActivity, reached from the mine tab's favourites entry. It checks
 * the ringtone and call-show chips, the list order, the empty-state text and visibility, rows that
 * open the matching detail activity, and that favourites changed while the screen is in the
 * background appear after pause and resume. `check` idles the looper, then compares the adapter
 * count, the row titles and the empty box. `open` taps a row and returns the started activity's
 * class and its id.
 */
package com.raldadex.adapp.ui.favorites

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.callshow.CallShowDetailActivity
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    @Test
    fun chipsListsEmptyStatesOpenAndResume() {
        val app = RuntimeEnvironment.getApplication()
        // The favourites are added as 9, 2, 5, but the expected lists are in ascending id order,
        // not in the order they were added.
        for (k in listOf("r9", "r2", "r5")) LibraryStore.toggleFavorite(app, k)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_MINE)).setup().get()
        main.findViewById<View>(R.id.entryFav).performClick()
        val c = Robolectric.buildActivity(FavoritesActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val a = c.get()
        val rv = a.findViewById<RecyclerView>(R.id.rvFav)
        fun check(empty: Int, titles: List<String>) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(titles.size, rv.adapter!!.itemCount)
            assertEquals(titles, (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
            // The empty text always matches the current chip, and the empty box is visible only
            // when the list is empty.
            assertEquals(if (titles.isEmpty()) View.VISIBLE else View.GONE, a.findViewById<View>(R.id.emptyBox).visibility)
            assertEquals(a.getString(empty), a.findViewById<TextView>(R.id.tvEmpty).text.toString())
        }
        fun open(row: Int): Pair<String, Int> = rv.getChildAt(row).performClick().let {
            shadowOf(a).nextStartedActivity.let { it.component!!.className to it.getIntExtra("extra_id", 0) } }
        val (t2, t5, t9) = listOf(2, 5, 9).map { RingtoneData.byId(it)!!.title }
        check(R.string.fav_empty_ringtone, listOf(t2, t5, t9))

        a.findViewById<View>(R.id.chipCallshow).performClick()
        check(R.string.fav_empty_callshow, emptyList())
        LibraryStore.toggleFavorite(app, "c19"); LibraryStore.toggleFavorite(app, "c11")
        // The favourites change outside the screen, and the list picks them up when the activity
        // resumes.
        c.pause().resume()
        check(R.string.fav_empty_callshow, listOf(11, 19).map { CallShowData.byId(it)!!.title })
        // Row 1 is the second in id order, which is show 19.
        assertEquals(CallShowDetailActivity::class.java.name to 19, open(1))

        a.findViewById<View>(R.id.chipRingtone).performClick()
        // Toggling a key that is already a favourite removes it.
        LibraryStore.toggleFavorite(app, "r5")
        c.pause().resume()
        check(R.string.fav_empty_ringtone, listOf(t2, t9))
        assertEquals(RingtoneDetailActivity::class.java.name to 9, open(1))
        LibraryStore.toggleFavorite(app, "r2"); LibraryStore.toggleFavorite(app, "r9")
        c.pause().resume()
        check(R.string.fav_empty_ringtone, emptyList())
    }
}
