/*
 * Tests the ringtone tab of MainActivity: category filter, sort, search, the clear button and the
 * empty state, then per-row preview, favourite and open. The activity is built in fields, so every
 * test starts on that tab with its own instance. click finds a chip in a bar by its label. row()
 * idles the looper and forces a layout so a view holder exists for the asked position, and title
 * and icon read from that row.
 */
package com.raldadex.adapp.ui.ringtone

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtoneFragmentTest {
    /**
     * JUnit makes a new instance of the test class for each test method, so these fields give each
     * test a fresh activity.
     */
    private val c = Robolectric.buildActivity(MainActivity::class.java,
        Intent().putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_RINGTONE)).setup()
    private val a = c.get()
    private val rv = a.findViewById<RecyclerView>(R.id.rvRingtone)

    private fun <T : View> v(id: Int) = a.findViewById<T>(id)
    private fun count() = v<TextView>(R.id.tvCount).text.toString()
    /**
     * Chips are found by their text, not by id; first() throws if no child of the bar has that
     * label.
     */
    private fun click(bar: Int, label: String) = v<ViewGroup>(bar).let { g ->
        (0 until g.childCount).map { g.getChildAt(it) as TextView }.first { it.text == label }.performClick()
    }
    private fun row(pos: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // A layout pass is run on every call, because after a filter or sort change the view
        // holders must be rebuilt before they can be looked up.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
    private fun title(pos: Int) = row(pos).findViewById<TextView>(R.id.tvTitle).text.toString()
    private fun icon(pos: Int, id: Int) =
        shadowOf(row(pos).findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun categorySortSearchClearAndEmpty() {
        // The count line gives the tone total and the category total for the current filter.
        assertEquals("共 178 首 · 11 个分类", count())
        assertEquals(178 + 11, rv.adapter!!.itemCount) // grouped under 全部
        click(R.id.catRail, "古风")
        // With one category chosen there are 13 tones and no group headers, so the item count
        // equals the tone count.
        assertEquals("共 13 首 · 1 个分类", count())
        assertEquals(13, rv.adapter!!.itemCount)
        assertEquals("踏山河", title(0))
        click(R.id.sortBar, "时长")
        // Sorting by duration puts a different tone first within the same category.
        assertEquals("诀别书", title(0))

        val search = v<EditText>(R.id.etSearch)
        search.setText("tsh") // pinyin initials of 踏山河
        // The search stacks on the chosen category and matches pinyin initials as well as titles.
        assertEquals("共 1 首 · 1 个分类", count())
        assertEquals(View.VISIBLE, v<View>(R.id.btnClear).visibility)
        // Switching to a category with no match keeps the search text, which gives 0 tones, the
        // empty box and a hidden list.
        click(R.id.catRail, "欧美")
        assertEquals("共 0 首 · 0 个分类", count())
        assertEquals(View.VISIBLE, v<View>(R.id.emptyBox).visibility)
        assertEquals(View.GONE, rv.visibility)
        // Clear empties the search and hides both itself and the empty box.
        v<View>(R.id.btnClear).performClick()
        assertEquals("", search.text.toString())
        assertEquals(View.GONE, v<View>(R.id.btnClear).visibility)
        assertEquals(View.GONE, v<View>(R.id.emptyBox).visibility)
        click(R.id.catRail, "全部")
        search.setText("踏山河")
        assertEquals("共 1 首 · 1 个分类", count())
        // Under 全部 a search with one match yields exactly one item, so no header row is added for
        // it.
        assertEquals(1, rv.adapter!!.itemCount)
    }

    @Test
    fun rowPreviewFavouriteAndOpen() {
        // Every data source reports 1500 ms, so the shadow player can prepare each preview.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1500, 0) }
        click(R.id.catRail, "古风")
        row(0).findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(R.drawable.ic_pause, icon(0, R.id.btnPlay))
        row(1).findViewById<View>(R.id.btnPlay).performClick() // one preview at a time
        assertEquals(R.drawable.ic_play, icon(0, R.id.btnPlay))
        assertEquals(R.drawable.ic_pause, icon(1, R.id.btnPlay))
        row(1).findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(R.drawable.ic_play, icon(1, R.id.btnPlay))

        // The favourite button toggles both ways; the store and the row icon follow.
        row(0).findViewById<View>(R.id.btnFav).performClick()
        assertEquals(true, LibraryStore.isFavorite(a, "r1"))
        assertEquals(R.drawable.ic_heart_fill, icon(0, R.id.btnFav))
        row(0).findViewById<View>(R.id.btnFav).performClick()
        assertEquals(false, LibraryStore.isFavorite(a, "r1"))

        // Row 0 under 古风 is tone 1, so the detail opens with extra_id 1.
        row(0).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(RingtoneDetailActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("extra_id", -1))
    }

    @Test
    fun previewIconFollowsThePlayerAfterADetailCloses() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1500, 0) }
        click(R.id.catRail, "古风")
        row(0).performClick()
        // Android's order: the tab pauses, the detail comes up; on back the tab resumes before the
        // detail is destroyed.
        c.pause()
        val detail = Robolectric.buildActivity(RingtoneDetailActivity::class.java,
            shadowOf(a).nextStartedActivity).setup()
        c.stop()
        detail.pause()
        c.restart().resume()
        detail.stop().destroy()
        // After this lifecycle order, the row's preview button must still start playback and show
        // pause.
        row(0).findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(R.drawable.ic_pause, icon(0, R.id.btnPlay))
    }
}
