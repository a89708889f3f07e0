/*
 * Ringtone browsing screen. A category rail, a row of sort chips and a search box each set one
 * field (category, sort or keyword). Each change then calls applyFilter, which combines all three
 * fields into the list handed to RingtoneAdapter. The rail and sort bar rebuild all of their views
 * on each click so that only the chosen entry carries the selected style. onResume and onPause
 * take and release PreviewPlayer's single state callback. The binding is nulled in onDestroyView,
 * and the callback checks for that before refreshing.
 */
package com.raldadex.adapp.ui.ringtone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldadex.adapp.R
import com.raldadex.adapp.data.Ringtone
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.databinding.FragmentRingtoneBinding
import com.raldadex.adapp.databinding.ItemChipBinding
import com.raldadex.adapp.ui.player.PreviewPlayer

class RingtoneFragment : Fragment() {

    private var _b: FragmentRingtoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val b get() = _b!!

    private lateinit var adapter: RingtoneAdapter

    /**
     * This literal must equal the "all" entry in RingtoneData.CATEGORIES, since buildRail and
     * applyFilter compare against it by equality.
     */
    private var category = "全部"                             // 默认“全部”
    private var sort = RingtoneData.SORTS.first()            // 默认第一种排序
    private var keyword = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _b = FragmentRingtoneBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before applyFilter runs, because applyFilter calls submit.
        adapter = RingtoneAdapter { item -> openDetail(item) }
        b.rvRingtone.layoutManager = LinearLayoutManager(requireContext())
        b.rvRingtone.adapter = adapter

        buildRail()
        buildSortBar()
        applyFilter()

        // 搜索
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, bf: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The keyword is kept untrimmed. A whitespace-only entry shows the clear button,
                // but applyFilter treats it as blank, so it neither filters nor turns off
                // grouping.
                keyword = s?.toString().orEmpty()
                b.btnClear.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                applyFilter()
            }
        })
        // Clearing the text fires afterTextChanged, which resets keyword, hides the button and
        // refilters.
        b.btnClear.setOnClickListener { b.etSearch.setText("") }
    }

    override fun onResume() {
        super.onResume()
        // The player holds one callback: the screen in front takes it on resume and drops it on
        // pause, so a screen closing above this one can't clear it.
        PreviewPlayer.onStateChanged = {
            if (_b != null) adapter.notifyDataSetChanged()
        }
        // Rebinds every row so play icons catch up with any change made while this screen was
        // paused.
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        PreviewPlayer.onStateChanged = null
    }

    private fun openDetail(item: Ringtone) {
        startActivity(
            Intent(requireContext(), RingtoneDetailActivity::class.java)
                .putExtra(RingtoneDetailActivity.EXTRA_ID, item.id)
        )
    }

    private fun applyFilter() {
        // Filtering runs in order: category, then intersection with the search results by id, then
        // sort. For example, a category holding ids {1,2,3} and a search returning {2,5} leaves
        // only id 2.
        var list = RingtoneData.byCategory(category)
        if (keyword.isNotBlank()) {
            val ids = RingtoneData.search(keyword).map { it.id }.toSet()
            list = list.filter { it.id in ids }
        }
        list = RingtoneData.sorted(list, sort)

        // 仅「全部+无关键词+综合最热」用分组标题；其余单一榜单带全局序号
        val grouped = category == "全部" &&
                keyword.isBlank() && sort == RingtoneData.SORTS.first()
        // No startRank is passed, so a flat list is ranked from 1.
        adapter.submit(list, grouped)

        // The count text shows the number of tones and the number of distinct categories among
        // them.
        b.tvCount.text = getString(
            R.string.ringtone_count_fmt, list.size, list.map { it.category }.distinct().size
        )
        // The empty box and the list swap visibility, so exactly one of them is shown.
        b.emptyBox.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        b.rvRingtone.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun buildSortBar() {
        b.sortBar.removeAllViews()
        for (s in RingtoneData.SORTS) {
            // Chips are inflated into sortBar without attaching; addView attaches each one after
            // it is styled.
            val chip = ItemChipBinding.inflate(layoutInflater, b.sortBar, false).root
            chip.text = s
            chip.setOnClickListener {
                // A click stores the chosen sort, rebuilds the bar to move the highlight, then
                // refilters.
                sort = s
                buildSortBar()
                applyFilter()
            }
            styleSortChip(chip, s == sort)
            b.sortBar.addView(chip)
        }
    }

    private fun styleSortChip(chip: TextView, selected: Boolean) {
        chip.setBackgroundResource(if (selected) R.drawable.bg_chip_selected else R.drawable.bg_chip)
        chip.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (selected) R.color.white else R.color.primary_dark
            )
        )
    }

    private fun buildRail() {
        b.catRail.removeAllViews()
        // Converts dp to pixels; at density 2.0 a cell is 92 px tall with 28 px left padding.
        val dp = resources.displayMetrics.density
        val cellH = (46 * dp).toInt()
        val padH = (14 * dp).toInt()

        for (cat in RingtoneData.CATEGORIES) {
            val cell = TextView(requireContext()).apply {
                // Only the "all" entry shows a localized label; other categories show their raw
                // names.
                text = if (cat == "全部")
                    getString(R.string.ringtone_category_all) else cat
                textSize = 12.5f
                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                isClickable = true
                isFocusable = true
                setPadding(padH, 0, 0, 0)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, cellH
                )
            }
            styleRail(cell, cat == category)
            cell.setOnClickListener {
                // The same rebuild-then-refilter order as the sort chips, so the highlight follows
                // the new category.
                category = cat
                buildRail()
                applyFilter()
            }
            b.catRail.addView(cell)
        }
    }

    private fun styleRail(cell: TextView, selected: Boolean) {
        cell.setBackgroundResource(
            if (selected) R.drawable.bg_rail_selected else android.R.color.transparent
        )
        cell.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (selected) R.color.primary_dark else R.color.text_secondary
            )
        )
        // The selected cell is also bold; others revert to normal weight.
        cell.setTypeface(null, if (selected) android.graphics.Typeface.BOLD
        else android.graphics.Typeface.NORMAL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the player callback's null check skip refreshes after the
        // view is gone.
        _b = null
    }
}
