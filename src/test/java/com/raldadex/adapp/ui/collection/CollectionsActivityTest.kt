/*
 * Robolectric tests for CollectionsActivity. Without an id extra it shows the list of collections;
 * when EXTRA_ID matches a collection it shows that collection's detail under a hero header. A
 * second test checks the rules CollectionData uses to fill each collection with ringtones from
 * RingtoneData.
 */
package com.raldadex.adapp.ui.collection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CollectionData
import com.raldadex.adapp.data.RingtoneData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionsActivityTest {
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * The title is read inside the header view so that it is the screen's header title, not a
     * row's tvTitle.
     */
    private fun title(a: CollectionsActivity) = text(a.findViewById(R.id.header), R.id.tvTitle)

    @Test
    fun listShowsTenCollectionsAndOneOpensWithHero() {
        val a = Robolectric.buildActivity(CollectionsActivity::class.java).setup().get()
        assertEquals(a.getString(R.string.collection_title), title(a))
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        val ad = rv.adapter!!
        assertEquals(10, ad.itemCount)
        // All ten rows are created and bound directly through the adapter, so rows the
        // RecyclerView has not laid out are checked too.
        val rows = (0 until 10).map { i -> ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }.itemView }
        CollectionData.ITEMS.forEachIndexed { i, c ->
            assertEquals(c.title, text(rows[i], R.id.tvTitle))
            assertEquals(a.getString(R.string.collection_count_fmt, c.count), text(rows[i], R.id.tvCount))
        }
        // Row index 3 opens collection id 4.
        rows[3].performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(4, next.getIntExtra(CollectionsActivity.EXTRA_ID, 0))

        val d = Robolectric.buildActivity(CollectionsActivity::class.java, next).setup().get()
        val c = CollectionData.byId(4)!!
        assertEquals(c.title, title(d))
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.detailHead).visibility)
        assertEquals(c.title, text(d.window.decorView, R.id.tvHeroTitle))
        assertEquals(c.badge, text(d.window.decorView, R.id.tvHeroBadge))
        assertEquals(d.getString(R.string.collection_head_fmt, c.subtitle, c.count), text(d.window.decorView, R.id.tvHeroSub))
        val drv = d.findViewById<RecyclerView>(R.id.rv)
        // Idling lets the detail list lay out before its first child is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(c.count, drv.adapter!!.itemCount)
        assertEquals(c.items[0].title, text(drv.getChildAt(0), R.id.tvTitle))

        // an id that resolves to no collection falls back to the list
        val bad = next.putExtra(CollectionsActivity.EXTRA_ID, 99)
        // putExtra replaces the id on the same Intent that opened the detail.
        val l = Robolectric.buildActivity(CollectionsActivity::class.java, bad).setup().get()
        assertEquals(a.getString(R.string.collection_title), title(l))
        assertEquals(10, l.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun collectionsFollowTheirCategoryRules() {
        val dj = CollectionData.byId(4)!!.items
        // Collection 4 takes DJ ringtones up to 20, or all of them if there are fewer.
        assertEquals(minOf(20, RingtoneData.byCategory("DJ").size), dj.size)
        assertTrue(dj.all { it.category == "DJ" })
        val fresh = CollectionData.byId(2)!!.items
        // Collection 2 holds only new ringtones, in non-increasing heat order; zipWithNext
        // compares each adjacent pair.
        assertTrue(fresh.all { it.isNew } && fresh.zipWithNext().all { (x, y) -> x.heat >= y.heat })
        // merged 古风 + 经典: no duplicates, 古风 first, capped at 30
        val gu = CollectionData.byId(3)!!.ringtoneIds
        assertEquals(gu.distinct(), gu)
        assertTrue(gu.size <= 30)
        val cats = gu.map { RingtoneData.byId(it)!!.category }
        // sortedBy is stable and false sorts before true, so the list equals its sorted copy only
        // if no 古风 entry comes after a ringtone of another category.
        assertEquals(cats.sortedBy { it != "古风" }, cats)
        assertTrue(cats.all { it == "古风" || it == "经典" })
        // Collection 1 holds the first 30 ringtones in data order.
        assertEquals(RingtoneData.ITEMS.take(30).map { it.id }, CollectionData.byId(1)!!.ringtoneIds)
    }
}
