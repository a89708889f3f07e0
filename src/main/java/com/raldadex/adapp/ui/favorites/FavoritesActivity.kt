package com.raldadex.adapp.ui.favorites

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.databinding.ActivityFavoritesBinding
import com.raldadex.adapp.ui.callshow.CallShowDetailActivity
import com.raldadex.adapp.ui.callshow.CallShowRowAdapter
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneAdapter
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity

/** 我的喜欢：铃声 / 来电秀两个分类的收藏列表，点行进详情。 */
class FavoritesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFavoritesBinding
    private lateinit var ringtoneAdapter: RingtoneAdapter
    private lateinit var showAdapter: CallShowRowAdapter
    private var showRingtones = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.setText(R.string.fav_title)

        binding.rvFav.layoutManager = LinearLayoutManager(this)
        ringtoneAdapter = RingtoneAdapter { item ->
            startActivity(Intent(this, RingtoneDetailActivity::class.java)
                .putExtra(RingtoneDetailActivity.EXTRA_ID, item.id))
        }
        showAdapter = CallShowRowAdapter { item ->
            startActivity(Intent(this, CallShowDetailActivity::class.java)
                .putExtra(CallShowDetailActivity.EXTRA_ID, item.id))
        }

        binding.chipRingtone.setOnClickListener { showRingtones = true; render() }
        binding.chipCallshow.setOnClickListener { showRingtones = false; render() }
    }

    override fun onResume() {
        super.onResume()
        // The screen in front holds the player's one callback, from resume to pause.
        PreviewPlayer.onStateChanged = { ringtoneAdapter.notifyDataSetChanged() }
        // Re-read on every resume, so a favourite removed in a detail screen drops off the list.
        render()
    }

    private fun render() {
        styleChip(binding.chipRingtone, showRingtones)
        styleChip(binding.chipCallshow, !showRingtones)
        val empty = if (showRingtones) {
            val list = LibraryStore.favoriteRingtones(this)
            ringtoneAdapter.submit(list)
            binding.rvFav.adapter = ringtoneAdapter
            list.isEmpty()
        } else {
            val list = LibraryStore.favoriteCallShows(this)
            showAdapter.submit(list)
            binding.rvFav.adapter = showAdapter
            list.isEmpty()
        }
        binding.tvEmpty.setText(if (showRingtones) R.string.fav_empty_ringtone else R.string.fav_empty_callshow)
        binding.emptyBox.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvFav.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun styleChip(chip: TextView, selected: Boolean) {
        chip.setBackgroundResource(if (selected) R.drawable.bg_chip_selected else R.drawable.bg_chip)
        chip.setTextColor(ContextCompat.getColor(this, if (selected) R.color.white else R.color.primary_dark))
    }

    override fun onPause() {
        super.onPause()
        // Playback is global and looping, so leaving the screen stops it.
        PreviewPlayer.stop()
        PreviewPlayer.onStateChanged = null
    }
}
