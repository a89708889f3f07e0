/*
 * Checks RankingActivity's three tabs against the lists RingtoneData returns for a limit of 50. On
 * every tab the top three go to a podium and the rest to a RecyclerView that starts at rank four.
 * Hot is visited again at the end, so switching back to an earlier tab must rebuild both parts.
 */
package com.raldadex.adapp.ui.ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.RingtoneData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingActivityTest {
    @Test
    fun tabsShowPodiumOfTopThreeAndListFromRankFour() {
        val a = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val podium = a.findViewById<ViewGroup>(R.id.podium)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        listOf(
            Triple(R.id.tabHot, R.string.rank_hint_hot, RingtoneData.hot(50)),
            Triple(R.id.tabNew, R.string.rank_hint_new, RingtoneData.fresh(50)),
            Triple(R.id.tabRising, R.string.rank_hint_rising, RingtoneData.rising(50)),
            Triple(R.id.tabHot, R.string.rank_hint_hot, RingtoneData.hot(50)),
        ).forEach { (tab, hint, list) ->
            a.findViewById<View>(tab).performClick()
            // The tab's content is posted; idling the main looper lets it land before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(a.getString(R.string.rank_hint_fmt, a.getString(hint), list.size), text(a.window.decorView, R.id.tvRankHint))
            // podium: 2nd, 1st, 3rd
            assertEquals(3, podium.childCount)
            // Podium children are ordered second, first, third, so children 0, 1 and 2 show
            // list[1], list[0] and list[2], with ranks 2, 1 and 3.
            assertEquals(listOf(1, 0, 2).map { list[it].title }, (0..2).map { text(podium.getChildAt(it), R.id.tvTitle) })
            assertEquals(listOf("2", "1", "3"), (0..2).map { text(podium.getChildAt(it), R.id.tvRank) })
            // Only the centre card, which holds list[0], is checked for the heat text.
            assertEquals(a.getString(R.string.rank_heat_fmt, list[0].heat), text(podium.getChildAt(1), R.id.tvHeat))
            // The list holds what the podium leaves, 47 of 50. Its first row shows list[3] with
            // its rank padded to two digits as 04.
            assertEquals(list.size - 3, rv.adapter!!.itemCount)
            assertEquals("04", text(rv.getChildAt(0), R.id.tvRank))
            assertEquals(list[3].title, text(rv.getChildAt(0), R.id.tvTitle))
        }
    }
}
