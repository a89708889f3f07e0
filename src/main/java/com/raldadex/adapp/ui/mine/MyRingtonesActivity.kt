/*
 * Shows one ringtone list that switches between two LibraryStore sources, favorites and recent,
 * through two tabs, and opens RingtoneDetailActivity with the item's id when a row is tapped. The
 * showFavorites flag is the only tab state; render() rebuilds tab styling, list contents, hint and
 * empty view from it, and runs on each tab tap and on every resume. While resumed, the screen
 * registers a PreviewPlayer callback that redraws the adapter; onPause stops playback and clears
 * that callback.
 */
package com.raldadex.adapp.ui.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.databinding.ActivityMyRingtonesBinding
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneAdapter
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 我的库：上排「我的收藏 / 最近试听」切换。
 * 点行 → 铃声详情。
 */
class MyRingtonesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyRingtonesBinding
    private lateinit var adapter: RingtoneAdapter
    /**
     * Starts on favorites; savedInstanceState is never read, so a recreated activity always
     * returns to this tab.
     */
    private var showFavorites = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRingtonesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.setText(R.string.my_ringtones_title)

        binding.rv.layoutManager = LinearLayoutManager(this)
        // Only the item's id is passed to the detail screen, as EXTRA_ID.
        adapter = RingtoneAdapter { item ->
            startActivity(Intent(this, RingtoneDetailActivity::class.java)
                .putExtra(RingtoneDetailActivity.EXTRA_ID, item.id))
        }
        binding.rv.adapter = adapter

        // Each tab sets the flag and re-renders at once; tapping the tab already shown just
        // reloads the same list.
        binding.tabFav.setOnClickListener { showFavorites = true; render() }
        binding.tabRecent.setOnClickListener { showFavorites = false; render() }
    }

    override fun onResume() {
        super.onResume()
        // PreviewPlayer is a global object. This callback captures the adapter; the screen in front
        // holds it, from resume to pause.
        PreviewPlayer.onStateChanged = { adapter.notifyDataSetChanged() }
        // Rendering here rather than in onCreate reloads from LibraryStore each time the screen
        // returns to the front, for example after the detail screen closes.
        render()
    }

    private fun render() {
        styleTab(binding.tabFav, showFavorites)
        styleTab(binding.tabRecent, !showFavorites)
        val list = if (showFavorites) LibraryStore.favoriteRingtones(this)
        else LibraryStore.recentRingtones(this, 30)
        adapter.submit(list)
        // The hint combines the current tab's label with the item count, so favorites holding 3
        // items formats my_hint_fmt with the favorites label and 3.
        binding.tvHint.text = getString(R.string.my_hint_fmt,
            getString(if (showFavorites) R.string.my_tab_fav else R.string.my_tab_recent), list.size)
        // The empty box and the list are shown exclusively: an empty list hides the RecyclerView
        // and shows the tab-specific empty message set below.
        binding.emptyBox.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmpty.setText(
            if (showFavorites) R.string.my_empty_fav else R.string.my_empty_recent
        )
    }

    private fun styleTab(tab: TextView, selected: Boolean) {
        tab.setBackgroundResource(
            if (selected) R.drawable.bg_cat_underline else android.R.color.transparent
        )
        tab.setTextColor(
            ContextCompat.getColor(this, if (selected) R.color.text_primary else R.color.text_secondary)
        )
        tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // Stopping before clearing the callback lets stop's notification still refresh this
        // adapter; clearing it afterwards keeps the global object from holding this activity's
        // adapter.
        PreviewPlayer.stop()
        PreviewPlayer.onStateChanged = null
    }
}
