/*
 * Displays call show cells with a cover, duration, title, optional tag, use count and an in-use
 * badge. submit replaces the whole list, and tapping a cell passes its CallShow to onOpen.
 * onCreateViewHolder sizes each holder once from the parent's orientation. The badge compares each
 * item with an active id that is read from ActiveState on the first bind after submit or
 * refreshActiveState, then cached.
 */
package com.raldadex.adapp.ui.callshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShow
import com.raldadex.adapp.databinding.ItemCallshowBinding
import com.raldadex.adapp.ui.util.ColorArt

/**
 * 来电秀列表适配器。每格：封面 + 时长 + 标题 + 标签 + “被使用 N 次”（R.string.callshow_uses_fmt）。
 *
 * 数据：[submit] 提交列表。点格 → [onOpen]。
 * “使用中”徽标状态来自 [ActiveState.callShow]。
 */
class CallShowAdapter(
    private val onOpen: (CallShow) -> Unit,
) : RecyclerView.Adapter<CallShowAdapter.Holder>() {

    private val items = mutableListOf<CallShow>()
    /**
     * Null means not read yet; -1 means it was read and nothing is active, so later binds skip the
     * lookup.
     */
    private var activeId: Int? = null

    fun submit(list: List<CallShow>) {
        items.clear()
        items.addAll(list)
        activeId = null
        notifyDataSetChanged()
    }

    /** Clears the cached activeId so it is read again on the next bind. */
    fun refreshActiveState() {
        // Call this after the active show changes, or binds keep marking the old cached id.
        activeId = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val b = ItemCallshowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is true only when the parent is a RecyclerView with a horizontal
        // LinearLayoutManager; anything else gets the full-width layout.
        val isRail = ((parent as? RecyclerView)?.layoutManager as? LinearLayoutManager)
            ?.orientation == LinearLayoutManager.HORIZONTAL
        // These are the margins from the item XML, read before the params are replaced so top and
        // bottom margins carry over.
        val mlp = b.root.layoutParams as? ViewGroup.MarginLayoutParams
        val railGap = parent.resources.getDimensionPixelSize(R.dimen.space_3)
        // A rail card gets a fixed width with the space_3 gap as its end margin, while a list cell
        // spans the parent with the gap below it.
        if (isRail) {
            val w = parent.resources.getDimensionPixelSize(R.dimen.size_rail_card)
            b.root.layoutParams = RecyclerView.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = mlp?.topMargin ?: 0
                bottomMargin = mlp?.bottomMargin ?: 0
                marginEnd = railGap
            }
        } else {
            b.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = mlp?.topMargin ?: 0
                bottomMargin = railGap
            }
        }
        return Holder(b)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    inner class Holder(private val b: ItemCallshowBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: CallShow) {
            val ctx = b.root.context
            val art = CallShowArt.of(item.id)
            if (art != 0) {
                b.ivCover.setImageResource(art)
            } else {
                // This clears art left by a recycled holder before the painted cover is applied.
                b.ivCover.setImageDrawable(null)
                ColorArt.applyCover(b.cover, item.id, 16f)
            }

            b.tvDur.text = item.durationText
            b.tvTitle.text = item.title
            b.tvUses.text = ctx.getString(R.string.callshow_uses_fmt, item.uses.toString())

            val tag = item.tag
            // Both branches set visibility because holders are reused and would otherwise keep an
            // earlier item's tag state.
            if (tag.isNullOrBlank()) {
                b.tvTag.visibility = View.GONE
            } else {
                b.tvTag.visibility = View.VISIBLE
                b.tvTag.text = tag
            }

            // 使用中徽标：当前生效的来电秀 id，读取一次后缓存（无则为 -1）
            val active = activeId ?: ActiveState.callShow(ctx)?.id ?: -1
            // For example, if ActiveState reports id 5, activeId becomes 5 and only the item with
            // id 5 shows tvUsing until the cache is cleared.
            activeId = active
            b.tvUsing.visibility = if (active == item.id) View.VISIBLE else View.GONE

            // The listener is set on every bind so it opens the item now shown.
            b.root.setOnClickListener { onOpen(item) }
        }
    }
}
