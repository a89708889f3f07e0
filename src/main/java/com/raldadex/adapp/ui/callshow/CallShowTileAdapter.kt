/*
 * Works like the row adapter, laid out as tiles with duration, use count and an optional tag.
 * submit and refreshActiveState both clear the cached active id. The host can call
 * refreshActiveState when the active call show changes but the list does not.
 */
package com.raldadex.adapp.ui.callshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShow
import com.raldadex.adapp.databinding.ItemCallshowTileBinding
import com.raldadex.adapp.ui.util.ColorArt

class CallShowTileAdapter(
    private val onOpen: (CallShow) -> Unit
) : RecyclerView.Adapter<CallShowTileAdapter.Holder>() {

    private val items = mutableListOf<CallShow>()
    private var activeId: Int? = null

    fun submit(list: List<CallShow>) {
        items.clear()
        items.addAll(list)
        activeId = null
        notifyDataSetChanged()
    }

    /**
     * Rebinds every tile so the next bind reads ActiveState again. For example, the using badge
     * moves from id 3 to id 5 after the active show changes.
     */
    fun refreshActiveState() {
        activeId = null  // force re-read
        notifyDataSetChanged()
    }

    inner class Holder(private val b: ItemCallshowTileBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: CallShow) {
            val ctx = b.root.context

            // Semantic cover; color art fallback when none is available
            val cover = CallShowArt.of(item.id)
            if (cover != 0) b.ivCover.setImageResource(cover)
            else { b.ivCover.setImageDrawable(null); ColorArt.applyCover(b.root, item.id, 20f) }

            b.tvTitle.text = item.title
            b.tvDur.text = item.durationText
            b.tvUses.text = ctx.getString(R.string.callshow_uses_fmt, item.uses.toString())

            val hasTag = !item.tag.isNullOrBlank()
            // A null or blank tag hides the label. Its text is set only when shown, so a hidden
            // recycled label may keep stale text.
            b.tvTag.visibility = if (hasTag) View.VISIBLE else View.GONE
            if (hasTag) b.tvTag.text = item.tag

            // The first bind after a clear stores the id, or -1 when there is none, and later
            // binds reuse it.
            val active = activeId ?: (ActiveState.callShow(ctx)?.id ?: -1).also { activeId = it }
            b.tvUsing.visibility = if (active == item.id) View.VISIBLE else View.GONE

            b.root.setOnClickListener { onOpen(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val b = ItemCallshowTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(b)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    override fun getItemCount() = items.size
}
