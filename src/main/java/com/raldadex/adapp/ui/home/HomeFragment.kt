/*
 * Builds the home tab on a view binding that exists only between onCreateView and onDestroyView.
 * onViewCreated fills each section once from the static data objects: the quick-entry index, the
 * collection rail, the hot rank, the new list and the call-show grid. It then wires the "more"
 * links and the hero buttons either to MainActivity tab switches or to detail activities. The hero
 * card and the stats line depend on stored state, so they are re-read in onResume and each time
 * the fragment is unhidden. All tab switching goes through main(), so those taps do nothing when
 * another activity hosts the fragment.
 */
package com.raldadex.adapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.CollectionData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.databinding.FragmentHomeBinding
import com.raldadex.adapp.databinding.ItemCollectionBinding
import com.raldadex.adapp.databinding.ItemHomeIndexBinding
import com.raldadex.adapp.databinding.ItemHomeRankBinding
import com.raldadex.adapp.databinding.ItemHomeTileBinding
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.callshow.CallShowArt
import com.raldadex.adapp.ui.callshow.CallShowDetailActivity
import com.raldadex.adapp.ui.collection.CollectionsActivity
import com.raldadex.adapp.ui.mine.MyRingtonesActivity
import com.raldadex.adapp.ui.ranking.RankingActivity
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import com.raldadex.adapp.ui.util.ColorArt

/**
 * 首页：当前来电秀/铃声卡片 → 入口索引 → 横向收藏封面 → 热门排行 → 最新上线 →
 * 来电秀看点。
 */
class HomeFragment : Fragment() {

    /**
     * Holds the binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView so the destroyed view tree is not kept alive.
     */
    private var _b: FragmentHomeBinding? = null
    /**
     * Non-null shortcut for _b; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val b get() = _b!!

    /** 快速入口数据：编号 + 文案 + 点击动作 */
    private class Entry(val index: String, val label: Int, val sub: Int, val action: () -> Unit)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        /**
         * attachToParent is false because the fragment manager adds the returned root to the
         * container itself.
         */
        _b = FragmentHomeBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each builder clears its container before inflating, so running them again on a
        // re-created view adds no duplicate rows. These sections are built once per view, unlike
        // the hero and stats, which refresh on resume and unhide.
        buildEntries()
        buildCollections()
        buildRank()
        buildNew()
        buildShowGrid()
        // The search button and the "new" more-link both lead to the ringtone tab, not to a
        // separate search screen.
        b.btnSearch.setOnClickListener { main()?.switchToRingtone() }
        b.tvHotMore.setOnClickListener { startActivity(Intent(requireContext(), RankingActivity::class.java)) }
        b.tvCollectionMore.setOnClickListener { startActivity(Intent(requireContext(), CollectionsActivity::class.java)) }
        b.tvNewMore.setOnClickListener { main()?.switchToRingtone() }
        b.tvShowMore.setOnClickListener { main()?.switchToCallShow() }
        b.heroCard.setOnClickListener { main()?.switchToCallShow() }
        b.btnHeroChange.setOnClickListener { main()?.switchToCallShow() }
        b.btnHeroPreview.setOnClickListener {
            // With no active call show there is nothing to preview, so the tap opens the call-show
            // tab instead; return@setOnClickListener leaves only this lambda.
            val cur = ActiveState.callShow(requireContext()) ?: run { main()?.switchToCallShow(); return@setOnClickListener }
            startActivity(Intent(requireContext(), CallShowDetailActivity::class.java)
                .putExtra(CallShowDetailActivity.EXTRA_ID, cur.id))
        }
    }

    override fun onResume() {
        super.onResume()
        // The hero and stats are read from stored state each time, so a choice made in a detail
        // activity appears on return.
        refreshHero()
        refreshStats()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // MainActivity switches tabs by hide / show, which never resumes this fragment, so a
        // change made on another tab is re-read when the tab is shown again.
        if (!hidden) {
            refreshHero()
            refreshStats()
        }
    }

    /**
     * 当前来电秀 / 铃声卡片：有来电秀封面时显示缩略图，否则显示 logo。
     */
    private fun refreshHero() {
        // Both values may be null: cur when no call show is active, rt when no ringtone title is
        // stored; each null case picks its own fallback text.
        val cur = ActiveState.callShow(requireContext())
        val rt = ActiveState.ringtoneTitle(requireContext())
        if (cur == null) {
            b.tvHeroTitle.setText(getString(R.string.home_hero_none))
            b.tvHeroSub.setText(getString(R.string.home_hero_none_sub))
        } else {
            b.tvHeroTitle.setText(cur.title)
            // Uses the same artist/category format string as the ringtone rows, filled with the
            // show's author and category.
            b.tvHeroSub.setText(getString(R.string.ringtone_artist_fmt, cur.author, cur.category))
        }
        b.tvHeroRingtone.setText(
            if (rt == null) getString(R.string.home_hero_ringtone_unset)
            else getString(R.string.home_hero_ringtone_fmt, rt)
        )
        // A null show and a zero art id both map to 0, so in both cases the card shows the logo
        // instead of a thumbnail.
        val iconRes = cur?.id?.let { CallShowArt.of(it) } ?: 0
        if (iconRes != 0) {
            b.ivHeroThumb.setImageResource(iconRes)
            b.ivHeroThumb.visibility = View.VISIBLE
            b.ivHeroLogo.visibility = View.GONE
        } else {
            b.ivHeroThumb.visibility = View.GONE
            b.ivHeroLogo.visibility = View.VISIBLE
        }
    }

    private fun refreshStats() {
        // The stats line has three counts: the size of the ringtone search result, the size of the
        // "全部" call-show list (the list buildShowGrid samples), and the favourite count from
        // LibraryStore.
        val rCount = RingtoneData.search("").size
        val sCount = CallShowData.byCategory("全部").size
        b.tvStats.text = getString(R.string.home_stat_fmt, rCount, sCount, LibraryStore.favoriteCount(requireContext()))
    }

    // ---------- 快速入口索引 ----------

    private fun buildEntries() {
        b.entryList.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // The index labels "01".."05" are fixed strings, not derived from list position, so
        // reordering entries requires editing them.
        val entries = listOf(
            Entry("01", R.string.home_quick_ringtone, R.string.home_quick_ringtone_sub) { main()?.switchToRingtone() },
            Entry("02", R.string.home_quick_callshow, R.string.home_quick_callshow_sub) { main()?.switchToCallShow() },
            Entry("03", R.string.home_quick_editor, R.string.home_quick_editor_sub) { main()?.switchToEditor() },
            Entry("04", R.string.home_quick_mine, R.string.home_quick_mine_sub) {
                startActivity(Intent(requireContext(), MyRingtonesActivity::class.java))
            },
            Entry("05", R.string.home_quick_rank, R.string.home_quick_rank_sub) {
                startActivity(Intent(requireContext(), RankingActivity::class.java))
            },
        )
        for (e in entries) {
            val it = ItemHomeIndexBinding.inflate(inflater, b.entryList, false)
            it.tvIndex.text = e.index
            it.tvLabel.text = getString(e.label)
            it.tvSub.text = getString(e.sub)
            // Each listener captures its own Entry, so a tap runs only that entry's action.
            it.root.setOnClickListener { e.action() }
            b.entryList.addView(it.root)
        }
    }

    // ---------- 横向收藏封面 ----------

    private fun buildCollections() {
        b.collectionRail.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Shows at most the first six collections, or fewer if ITEMS is shorter.
        CollectionData.ITEMS.take(6).forEach { col ->
            val it = ItemCollectionBinding.inflate(inflater, b.collectionRail, false)
            it.tvBadge.text = col.badge
            it.tvTitle.text = col.title
            it.tvSub.text = col.subtitle
            it.tvCount.text = getString(R.string.collection_count_fmt, col.count)
            // A coverRes of 0 means no drawn cover, so the id-based ColorArt cover is used
            // instead; the third argument is passed as 0f.
            ColorArt.applyResCover(
                it.ivCover,
                col.coverRes.takeIf { r -> r != 0 } ?: ColorArt.cover(col.id),
                0f
            )
            // Passing the collection id opens CollectionsActivity on that collection rather than
            // on the full list.
            it.root.setOnClickListener {
                startActivity(
                    Intent(requireContext(), CollectionsActivity::class.java)
                        .putExtra(CollectionsActivity.EXTRA_ID, col.id)
                )
            }
            b.collectionRail.addView(it.root)
        }
    }

    // ---------- 横排热门排行 ----------

    private fun buildRank() {
        b.rankList.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // The rank number comes from the position in hot(5), not from a field of the ringtone.
        RingtoneData.hot(5).forEachIndexed { i, r ->
            val it = ItemHomeRankBinding.inflate(inflater, b.rankList, false)
            // Pads the one-based position to two digits: i=0 gives "01", i=9 gives "10".
            it.tvRank.text = (i + 1).toString().padStart(2, '0')
            it.tvTitle.text = r.title
            it.tvMeta.text = getString(R.string.ringtone_artist_fmt, r.artist, r.category)
            it.tvDuration.text = r.durationText
            it.root.setOnClickListener {
                startActivity(Intent(requireContext(), RingtoneDetailActivity::class.java)
                    .putExtra(RingtoneDetailActivity.EXTRA_ID, r.id))
            }
            b.rankList.addView(it.root)
        }
    }

    // ---------- 最新上线 ----------

    private fun buildNew() {
        b.newList.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        RingtoneData.fresh(4).forEach { r ->
            val it = ItemHomeRankBinding.inflate(inflater, b.newList, false)
            // 复用排行行：编号位改成 "NEW" 标签
            it.tvRank.text = "NEW"
            // Sets the size in sp with the single-argument setter, shrinking the rank slot so the
            // three-letter tag fits where two digits normally go.
            it.tvRank.textSize = 9.5f
            it.tvTitle.text = r.title
            it.tvMeta.text = getString(R.string.ringtone_artist_fmt, r.artist, r.category)
            it.tvDuration.text = r.durationText
            it.root.setOnClickListener {
                startActivity(Intent(requireContext(), RingtoneDetailActivity::class.java)
                    .putExtra(RingtoneDetailActivity.EXTRA_ID, r.id))
            }
            b.newList.addView(it.root)
        }
    }

    // ---------- 来电秀看点（两列网格） ----------

    private fun buildShowGrid() {
        b.showGrid.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Takes at most four shows, which gives at most two rows of two.
        val items = CallShowData.byCategory("全部").take(4)
        // Converts 8 dp to whole pixels, for example 8 × 2.75 = 22 px; the same value serves as
        // the row bottom margin and the tile side margin.
        val gap = (8f * resources.displayMetrics.density).toInt()
        // chunked(2) pairs the items, so three shows become [a, b] and [c], and the last row gets
        // the spacer below.
        items.chunked(2).forEach { rowItems ->
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = gap }
            }
            rowItems.forEachIndexed { idx, s ->
                val it = ItemHomeTileBinding.inflate(inflater, row, false)
                val res = CallShowArt.of(s.id)
                if (res != 0) it.ivCover.setImageResource(res)
                it.tvName.text = s.title
                it.root.setOnClickListener {
                    startActivity(Intent(requireContext(), CallShowDetailActivity::class.java)
                        .putExtra(CallShowDetailActivity.EXTRA_ID, s.id))
                }
                // Width 0 with weight 1 splits the row equally between tiles; the fixed height is
                // 132 dp converted by dp().
                it.root.layoutParams = LinearLayout.LayoutParams(0, dp(132), 1f).apply {
                    // The left tile gets an end margin and the right tile a start margin, so the
                    // gutter between them is two gaps (16 dp) and the outer edges get none.
                    if (idx == 0) marginEnd = gap else marginStart = gap
                }
                row.addView(it.root)
            }
            // 奇数个补一个等权占位，保持网格对齐
            if (rowItems.size == 1) {
                row.addView(View(requireContext()), LinearLayout.LayoutParams(0, 1, 1f))
            }
            b.showGrid.addView(row)
        }
    }

    /**
     * The pixel result is truncated, not rounded: 132 dp at density 2.625 is 346.5, which becomes
     * 346 px.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * The safe cast returns null for any other host, which turns every main()?. call into a no-op
     * instead of a crash.
     */
    private fun main(): MainActivity? = activity as? MainActivity

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point b must not be touched; click listeners on the old views run only while
        // those views exist.
        _b = null
    }
}
