/*
 * Binds ringtone collections to full-width cards. submit swaps in a new list and rebinds all of
 * it. Each card shows badge, title, subtitle, item count and cover, and sends taps to onOpen.
 */
package com.raldadex.adapp.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.RingtoneCollection
import com.raldadex.adapp.databinding.ItemCollectionBinding
import com.raldadex.adapp.ui.util.ColorArt

/** 合集列表卡。 */
class CollectionAdapter(
    private val onOpen: (RingtoneCollection) -> Unit
) : RecyclerView.Adapter<CollectionAdapter.Holder>() {

    private val items = mutableListOf<RingtoneCollection>()

    fun submit(list: List<RingtoneCollection>) {
        // Replaces the whole list and redraws every card, with no diffing.
        items.clear(); items.addAll(list); notifyDataSetChanged()
    }

    inner class Holder(private val b: ItemCollectionBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: RingtoneCollection) {
            val ctx = b.root.context
            b.tvBadge.text = item.badge
            b.tvTitle.text = item.title
            b.tvSub.text = item.subtitle
            b.tvCount.text = ctx.getString(R.string.collection_count_fmt, item.count)

            // A nonzero coverRes wins. A coverRes of 0 falls back to the resource ColorArt.cover
            // derives from the id. Either way applyResCover draws it with 0f.
            ColorArt.applyResCover(b.ivCover, item.coverRes.takeIf { it != 0 } ?: ColorArt.cover(item.id), 0f)

            // Set on each bind so a recycled card opens the collection it now shows.
            b.root.setOnClickListener { onOpen(item) }
            // 每项占满一行宽度
            b.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val b = ItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(b)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    override fun getItemCount() = items.size
}
