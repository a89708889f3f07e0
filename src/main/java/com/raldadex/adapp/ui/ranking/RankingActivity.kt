/*
 * Shows a leaderboard for one of three ranking sets, chosen by the rank index. The first three
 * entries are drawn as podium cells and the rest go into a RecyclerView numbered from 4. Each tab
 * click sets rank and calls render, which restyles the tabs, fetches the set again, rebuilds the
 * podium and resubmits the list. Tapping a podium cell or a row opens RingtoneDetailActivity with
 * the item id.
 */
package com.raldadex.adapp.ui.ranking

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldadex.adapp.R
import com.raldadex.adapp.data.Ringtone
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.databinding.ActivityRankingBinding
import com.raldadex.adapp.databinding.ItemRankPodiumBinding
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneAdapter
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import com.raldadex.adapp.ui.util.ColorArt

/** 排行榜：Top 3 领奖台 + 其余项列表。Tab（最热/最新/飙升）切换榜单集合并刷新头部提示；
 *  点领奖台卡片或列表行 → 详情页。
 */
class RankingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRankingBinding
    private lateinit var adapter: RingtoneAdapter
    /**
     * Indexes both tabs and the choice in listOfRank; any value other than 1 or 2 falls back to
     * the hot list.
     */
    private var rank = 0       // 0 最热 | 1 最新 | 2 飙升

    /** 三个榜单 Tab，顺序即 rank 下标。 */
    private val tabs: List<TextView> get() = listOf(binding.tabHot, binding.tabNew, binding.tabRising)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.text = getString(R.string.rank_title)

        binding.rv.layoutManager = LinearLayoutManager(this)
        // The adapter has to exist before render() below, since render submits the rows to it.
        adapter = RingtoneAdapter { open(it) }
        binding.rv.adapter = adapter

        // Tab 点击：切集合 + 重渲染
        tabs.forEachIndexed { i, tv -> tv.setOnClickListener { rank = i; render() } }
        render()
    }

    /**
     * The callback is set here and cleared in onPause, so only the page in front receives it; each
     * state change rebinds every row, not a single position.
     */
    override fun onResume() {
        super.onResume()
        // 试听状态变化时整表刷新（前台页面持有回调，暂停时交还）
        PreviewPlayer.onStateChanged = { adapter.notifyDataSetChanged() }
    }

    /** 三个 Tab 的榜单数据：最热 / 最新 / 飙升。 */
    private fun listOfRank(): List<Ringtone> = when (rank) {
        // Each set asks for 50 items; the hint shows the size actually returned.
        1 -> RingtoneData.fresh(50)
        2 -> RingtoneData.rising(50)
        else -> RingtoneData.hot(50)
    }

    private fun render() {
        styleTabs()
        val list = listOfRank()

        // Top 3 领奖台：按 第2/第1/第3 名 排布，不足 3 项时跳过缺位
        binding.podium.removeAllViews()
        // With two items, index 2 is filtered out and cells are added as place 2, then place 1; an
        // empty list leaves the podium empty.
        listOf(1, 0, 2).filter { it < list.size }.forEach { bindPodium(list[it], it + 1) }

        // 其余列表从第 4 名开始
        val rest = list.drop(3)
        // drop(3) gives an empty list when there are three or fewer items; startRank 4 keeps the
        // numbering continuous after the podium.
        adapter.submit(rest, startRank = 4)
        binding.tvRankHint.text = getString(
            R.string.rank_hint_fmt,
            getString(when (rank) { 1 -> R.string.rank_hint_new; 2 -> R.string.rank_hint_rising; else -> R.string.rank_hint_hot }),
            list.size
        )
    }

    /** 领奖台单元格：封面 + 名次徽章 + 标题 + 热度。 */
    private fun bindPodium(item: Ringtone, place: Int) {
        // The cell is inflated against podium to get its layout params but is not attached,
        // because addView at the end attaches it.
        val cell = ItemRankPodiumBinding.inflate(LayoutInflater.from(this), binding.podium, false)

        // 无封面资源时用按 id 生成的色块兜底
        val coverRes = item.coverRes.takeIf { it != 0 } ?: ColorArt.cover(item.id)
        ColorArt.applyResCover(cell.ivCover, coverRes, 0f)

        cell.tvRank.text = place.toString()
        // Place 1 uses primary, place 2 uses accent_text, and place 3 uses primary_text.
        cell.tvRank.setTextColor(ContextCompat.getColor(this, when (place) {
            1 -> R.color.primary
            2 -> R.color.accent_text
            else -> R.color.primary_text
        }))

        cell.tvTitle.text = item.title
        cell.tvHeat.text = getString(R.string.rank_heat_fmt, item.heat)
        cell.root.setOnClickListener { open(item) }
        binding.podium.addView(cell.root)
    }

    private fun styleTabs() = tabs.forEachIndexed { i, tv -> styleTab(tv, i == rank) }

    /** 选中态：下划线+主文字色+粗体 / 否则 透明+次文字色+常规。 */
    private fun styleTab(tv: TextView, selected: Boolean) {
        tv.setBackgroundResource(if (selected) R.drawable.bg_cat_underline else android.R.color.transparent)
        tv.setTextColor(ContextCompat.getColor(this,
            if (selected) R.color.text_primary else R.color.text_secondary))
        tv.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun open(item: Ringtone) {
        startActivity(Intent(this, RingtoneDetailActivity::class.java)
            .putExtra(RingtoneDetailActivity.EXTRA_ID, item.id))
    }

    /**
     * onResume registers the callback again when the page comes back to the front.
     */
    override fun onPause() { super.onPause(); PreviewPlayer.stop(); PreviewPlayer.onStateChanged = null } // 离开页面停试听
}
