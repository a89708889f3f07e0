/*
 * Picks its mode from the EXTRA_ID extra in onCreate. An id that CollectionData resolves shows
 * that collection's hero header and songs; anything else shows the collection list. Both modes
 * share one RecyclerView and one empty box, toggle tvDesc and detailHead, and set their own
 * adapter. From resume to pause the activity is PreviewPlayer's state listener.
 */
package com.raldadex.adapp.ui.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldadex.adapp.R
import com.raldadex.adapp.data.CollectionData
import com.raldadex.adapp.data.RingtoneCollection
import com.raldadex.adapp.databinding.ActivityCollectionsBinding
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneAdapter
import com.raldadex.adapp.ui.ringtone.RingtoneDetailActivity
import com.raldadex.adapp.ui.util.ColorArt

/**
 * 合集：一个页面两种用法——
 *  · 无参：合集列表。点某合集 → 拉起自身、带 id。
 *  · 带 id：该合集的歌曲列表（点歌曲进详情）。
 */
class CollectionsActivity : AppCompatActivity() {

    companion object { const val EXTRA_ID = "extra_collection_id" }

    private lateinit var binding: ActivityCollectionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.btnBackBox.setOnClickListener { finish() }
        // Set once here because both modes reuse the same list.
        binding.rv.layoutManager = LinearLayoutManager(this)

        // A missing extra reads as -1. Any id that byId does not resolve falls through to list
        // mode.
        val id = intent.getIntExtra(EXTRA_ID, -1)
        val col = CollectionData.byId(id)
        if (col != null) showDetail(col) else showList()
    }

    private fun showList() {
        binding.header.tvTitle.text = getString(R.string.collection_title)
        binding.tvDesc.visibility = View.VISIBLE
        binding.tvDesc.text = getString(R.string.collection_sub)
        binding.detailHead.visibility = View.GONE

        // Each tap starts a new instance on the back stack, so back returns to the list.
        val adapter = CollectionAdapter { c ->
            startActivity(Intent(this, CollectionsActivity::class.java).putExtra(EXTRA_ID, c.id))
        }
        binding.rv.adapter = adapter
        adapter.submit(CollectionData.ITEMS)
        // List mode keeps the empty box's layout text. Only detail mode overwrites it with
        // collection_empty.
        binding.emptyBox.visibility = if (CollectionData.ITEMS.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showDetail(c: RingtoneCollection) {
        binding.header.tvTitle.text = c.title
        binding.tvDesc.visibility = View.GONE
        binding.detailHead.visibility = View.VISIBLE
        binding.tvHeroBadge.text = c.badge
        binding.tvHeroTitle.text = c.title
        binding.tvHeroSub.text = getString(R.string.collection_head_fmt, c.subtitle, c.count)
        // Same cover rule as the list cards: a nonzero coverRes, else ColorArt.cover(c.id).
        ColorArt.applyResCover(binding.ivHero, c.coverRes.takeIf { it != 0 } ?: ColorArt.cover(c.id), 0f)

        val adapter = RingtoneAdapter { t ->
            startActivity(
                Intent(this, RingtoneDetailActivity::class.java)
                    .putExtra(RingtoneDetailActivity.EXTRA_ID, t.id)
            )
        }
        binding.rv.adapter = adapter
        adapter.submit(c.items)
        binding.emptyBox.text = getString(R.string.collection_empty)
        binding.emptyBox.visibility = if (c.items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The callback is held by the shared PreviewPlayer. It rebinds every row so they show the
     * current player state; the screen in front holds it, from resume to pause.
     */
    override fun onResume() {
        super.onResume()
        // The listener reaches whichever adapter onCreate set. The ?. operator skips the rebind if
        // no adapter is set.
        PreviewPlayer.onStateChanged = { binding.rv.adapter?.notifyDataSetChanged() }
    }

    /**
     * Playback stops and the listener is dropped when the screen leaves the front, so the shared
     * player keeps no reference to this binding.
     */
    override fun onPause() { super.onPause(); PreviewPlayer.stop(); PreviewPlayer.onStateChanged = null }
}
