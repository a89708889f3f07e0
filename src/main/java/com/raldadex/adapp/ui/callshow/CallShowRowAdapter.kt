/*
 * Shows call shows as rows in a RecyclerView. submit replaces the list and rebinds everything, and
 * each Holder fills a row with cover, title and meta line and sends taps to onOpen. On the first
 * bind after submit, the active call show's id is read from ActiveState and cached in activeId, so
 * the rows that follow compare against that one value.
 */
package com.raldadex.adapp.ui.callshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShow
import com.raldadex.adapp.databinding.ItemCallshowRowBinding
import com.raldadex.adapp.ui.util.ColorArt

class CallShowRowAdapter(
    private val onOpen: (CallShow) -> Unit
) : RecyclerView.Adapter<CallShowRowAdapter.Holder>() {

    private val items = mutableListOf<CallShow>()
    /**
     * Null means not read yet. When ActiveState has no call show, -1 is stored, so that empty
     * result also stays cached until submit clears it.
     */
    private var activeId: Int? = null

    fun submit(list: List<CallShow>) {
        items.clear()
        items.addAll(list)
        activeId = null
        notifyDataSetChanged()
    }

    inner class Holder(private val b: ItemCallshowRowBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: CallShow) {
            val ctx = b.root.context

            // 语义封面
            val cover = CallShowArt.of(item.id)
            // A result of 0 means no art. The drawable is cleared first because a recycled holder
            // may still show the previous item's image.
            if (cover != 0) b.ivCover.setImageResource(cover)
            else { b.ivCover.setImageDrawable(null); ColorArt.applyCover(b.ivCover, item.id, 10f) }

            b.tvTitle.text = item.title
            b.tvMeta.text = ctx.getString(
                R.string.callshow_row_meta_fmt, item.author, item.category, item.durationText
            )

            val active = activeId ?: (ActiveState.callShow(ctx)?.id ?: -1).also { activeId = it }
            b.tvUsing.visibility = if (active == item.id) View.VISIBLE else View.GONE

            // Set on each bind so a recycled row opens the item it now shows.
            b.root.setOnClickListener { onOpen(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val b = ItemCallshowRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(b)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    override fun getItemCount() = items.size
}
