/*
 * Turns a list of ringtones into RecyclerView rows. The list shows either as one flat ranked list,
 * or grouped by category, with a header per group and ranks that restart at 1. submit rebuilds the
 * private rows list and redraws everything. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read rows by position, so the holder type always matches the row kind. Item
 * rows read play state from PreviewPlayer and favorite state from LibraryStore only while binding,
 * so they show changes only after a rebind.
 */
package com.raldadex.adapp.ui.ringtone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.Ringtone
import com.raldadex.adapp.databinding.ItemGroupHeaderBinding
import com.raldadex.adapp.databinding.ItemRingtoneBinding
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.util.ColorArt

class RingtoneAdapter(
    private val onOpen: (Ringtone) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 一行 = 分组标题 或 条目（带序号） */
    private sealed class Row {
        data class Header(val title: String) : Row()
        data class Item(val tone: Ringtone, val rank: Int) : Row()
    }

    /**
     * Single source for positions and counts; only submit changes it, and it replaces the whole
     * list each time.
     */
    private val rows = mutableListOf<Row>()

    /**
     * Grouping needs more than one distinct category. For example, [x(A), y(B), z(A)] with
     * grouped=true gives "A · 2", x#1, z#2, "B · 1", y#1, because groupBy keeps the order in which
     * each category first appears. An empty list takes the flat branch and leaves rows empty.
     */
    fun submit(list: List<Ringtone>, grouped: Boolean = false, startRank: Int = 1) {
        rows.clear()
        // 分组仅在「全部 + 无搜索 + 综合最热」时使用
        val groupCategories = list.map { it.category }.distinct().size
        if (grouped && groupCategories > 1) {
            list.groupBy { it.category }.forEach { (cat, items) ->
                rows += Row.Header("$cat · ${items.size}")
                items.forEachIndexed { i, r -> rows += Row.Item(r, i + 1) }
            }
        } else {
            // Flat ranks are offset by startRank: with startRank=4, three tones get ranks 4, 5 and
            // 6.
            list.forEachIndexed { i, r -> rows += Row.Item(r, i + startRank) }
        }
        // A full refresh is used because rows was rebuilt wholesale with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Header -> TYPE_HEADER
        is Row.Item -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(ItemGroupHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemHolder(ItemRingtoneBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * These casts are safe only because getItemViewType maps each Row kind to the view type that
     * created this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Header -> (holder as HeaderHolder).bind(row.title)
            is Row.Item -> (holder as ItemHolder).bind(row.tone, row.rank)
        }
    }

    // ---------- 分组标题 ----------
    private class HeaderHolder(private val b: ItemGroupHeaderBinding) :
        RecyclerView.ViewHolder(b.root) {
        /**
         * The header layout's root is itself the text view, so the title goes straight onto it.
         */
        fun bind(title: String) { b.root.text = title }
    }

    // ---------- 排行条目 ----------
    private inner class ItemHolder(private val b: ItemRingtoneBinding) :
        RecyclerView.ViewHolder(b.root) {
        /**
         * Listeners are re-set on every bind, so they always capture this row's current tone
         * rather than one from a recycled row.
         */
        fun bind(item: Ringtone, rank: Int) {
            val ctx = b.root.context

            // 序号：两位数 04/05/09
            b.tvRank.text = rank.toString().padStart(2, '0')

            b.tvTitle.text = item.title
            // 优先使用条目自带封面，否则按 id 取封面
            ColorArt.applyResCover(
                b.ivCover,
                if (item.coverRes != 0) item.coverRes else ColorArt.cover(item.id),
                0f
            )
            b.tvMeta.text = ctx.getString(R.string.ringtone_artist_fmt, item.artist, item.category)
            b.tvDuration.text = item.durationText

            // The tag falls back to the scene; when both are null the label is hidden.
            val tag = item.tag ?: item.scene
            b.tvTag.visibility = if (tag == null) View.GONE else View.VISIBLE
            b.tvTag.text = tag

            // 播放 / 暂停
            val playing = PreviewPlayer.isPlaying(item.key)
            // The icon, background and description all follow the play state read at bind time. A
            // state change shows only after the owner notifies the adapter.
            b.btnPlay.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
            b.btnPlay.setBackgroundResource(
                if (playing) R.drawable.bg_circle_accent else R.drawable.bg_circle_primary
            )
            b.btnPlay.contentDescription = ctx.getString(
                if (playing) R.string.ringtone_pause else R.string.ringtone_play
            )

            // 收藏状态
            val fav = LibraryStore.isFavorite(ctx, item.key)
            b.btnFav.setImageResource(if (fav) R.drawable.ic_heart_fill else R.drawable.ic_heart)
            b.btnFav.contentDescription = ctx.getString(
                if (fav) R.string.ringtone_fav_remove else R.string.ringtone_fav_add
            )
            b.btnFav.imageTintList = ContextCompat.getColorStateList(
                ctx, if (fav) R.color.accent else R.color.icon_muted
            )

            // 行点击 → 详情；播放按钮不触发（独立点击区）
            b.root.setOnClickListener { onOpen(item) }
            b.btnPlay.setOnClickListener {
                PreviewPlayer.toggle(ctx, item.key, item.audioRes)
            }
            // The toggle returns the new state, which picks the toast text. The row is then
            // rebound through bindingAdapterPosition, so its heart re-reads the stored favorite.
            b.btnFav.setOnClickListener {
                val nowFav = LibraryStore.toggleFavorite(ctx, item.key)
                Toast.makeText(
                    ctx,
                    if (nowFav) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
                    Toast.LENGTH_SHORT
                ).show()
                // 只刷新本行
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    companion object {
        /**
         * Used only to tell header rows from item rows when holders are created.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
