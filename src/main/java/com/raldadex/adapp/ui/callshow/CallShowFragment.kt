/*
 * Shows call-show tiles in a two-column grid, with a row of text chips that filter the grid by
 * category and a card that walks the user through permissions. onViewCreated sets up the adapter,
 * the spacing decoration and the chips, then applyFilter fills the grid. Tapping a chip stores the
 * category, rebuilds every chip so the selected style moves, and filters again. Permission is
 * granted in two steps: while overlay permission is missing, the guide opens the system overlay
 * settings; once overlay is present, it requests READ_PHONE_STATE through a launcher registered
 * when the fragment is constructed. onResume checks both permissions again, so the card is up to
 * date after the user returns from settings.
 */
package com.raldadex.adapp.ui.callshow

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShow
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.databinding.FragmentCallshowBinding
import com.raldadex.adapp.util.AppDialog

/** 来电秀页面：分类标签 + RecyclerView 两列网格 + 权限卡 */
class CallShowFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; b throws if it is read
     * outside that window.
     */
    private var _b: FragmentCallshowBinding? = null
    private val b get() = _b!!
    private lateinit var adapter: CallShowTileAdapter
    /**
     * "全部" means no filter. buildChips compares against this literal to show the localized all
     * label instead of the raw text.
     */
    private var category = "全部"

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. A grant updates the card, and a denial shows a toast.
     */
    private val phonePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                refreshPermissionState()
            } else {
                Toast.makeText(requireContext(), R.string.callshow_permission_phone_denied, Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = FragmentCallshowBinding.inflate(inflater, container, false); return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CallShowTileAdapter { openDetail(it) }
        b.rvCallshow.layoutManager = GridLayoutManager(requireContext(), 2)
        // Converts 12dp to pixels. For example, at density 3.0 the gap is 36px.
        val gap = (12f * resources.displayMetrics.density).toInt()
        b.rvCallshow.addItemDecoration(GridGap(gap))
        b.rvCallshow.adapter = adapter
        buildChips()
        applyFilter()
        b.permissionCard.setOnClickListener { showPermissionGuide() }
        b.btnPermission.setOnClickListener { showPermissionGuide() }
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()
        // Called on every resume, so tiles can pick up state that changed while the screen was
        // hidden.
        adapter.refreshActiveState()
    }

    private fun refreshPermissionState() {
        // Returns early if the fragment is detached, for example when a result arrives late.
        val ctx = context ?: return
        val fullyGranted = ActiveState.callShowGranted(ctx)
        val hasOverlay = ActiveState.hasOverlay(ctx)
        b.tvPermissionTitle.text = getString(
            if (fullyGranted) R.string.callshow_permission_granted else R.string.callshow_permission_title,
        )
        // Picks one of three subtitles: fully granted, overlay granted but phone permission still
        // missing, or nothing granted yet.
        b.tvPermissionSub.text = getString(
            when {
                fullyGranted -> R.string.callshow_permission_granted_sub
                hasOverlay -> R.string.callshow_permission_still_phone
                else -> R.string.callshow_permission_sub
            },
        )
        b.btnPermission.visibility = if (fullyGranted) View.GONE else View.VISIBLE
        // The button label asks for phone permission once overlay is present, and otherwise uses
        // the generic action text.
        b.btnPermission.text = getString(
            if (hasOverlay) R.string.callshow_permission_phone_action else R.string.callshow_permission_action,
        )
    }

    private fun showPermissionGuide() {
        val ctx = context ?: return
        // With overlay already granted, only the phone permission remains, so the dialog requests
        // it directly.
        if (ActiveState.hasOverlay(ctx)) {
            AppDialog.confirm(
                context = ctx,
                title = getString(R.string.callshow_permission_phone_title),
                message = getString(R.string.callshow_permission_phone_sub),
                iconRes = R.drawable.ic_privacy,
                confirmText = getString(R.string.callshow_permission_action),
            ) { phonePermission.launch(Manifest.permission.READ_PHONE_STATE) }
            return
        }
        AppDialog.confirm(
            context = ctx,
            title = getString(R.string.callshow_permission_overlay_title),
            message = getString(R.string.callshow_permission_overlay_sub),
            iconRes = R.drawable.ic_privacy,
            confirmText = getString(R.string.callshow_permission_action),
        ) {
            // If no activity handles the overlay settings intent, a message says nothing opened.
            runCatching {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${ctx.packageName}"),
                    ),
                )
            }.onFailure {
                Toast.makeText(ctx, R.string.callshow_permission_open_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openDetail(item: CallShow) =
        startActivity(Intent(requireContext(), CallShowDetailActivity::class.java)
            .putExtra(CallShowDetailActivity.EXTRA_ID, item.id))

    private fun applyFilter() {
        val list = CallShowData.byCategory(category)
        adapter.submit(list)
        // Shows the item count and the number of distinct categories among those items. For
        // example, five tiles from two categories give 5 and 2.
        b.tvCount.text = getString(R.string.callshow_count_fmt, list.size, list.map { it.category }.distinct().size)
        val empty = list.isEmpty()
        b.emptyBox.visibility = if (empty) View.VISIBLE else View.GONE
        b.rvCallshow.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun buildChips() {
        // Clearing first matters because every chip tap calls buildChips again; without it, chips
        // would pile up.
        b.catRow.removeAllViews()
        val dp = resources.displayMetrics.density
        CallShowData.CATEGORIES.forEach { cat ->
            val chip = TextView(requireContext()).apply {
                text = if (cat == "全部") getString(R.string.ringtone_category_all) else cat
                textSize = 12.5f
                includeFontPadding = false
                gravity = Gravity.CENTER
                isClickable = true; isFocusable = true
                // Only right padding is set, which spaces the chips apart horizontally.
                setPadding(0, 0, (16f * dp).toInt(), 0)
                styleChip(this, cat == category)
                setOnClickListener { category = cat; buildChips(); applyFilter() }
            }
            b.catRow.addView(chip)
        }
    }

    private fun styleChip(chip: TextView, selected: Boolean) {
        chip.setBackgroundResource(if (selected) R.drawable.bg_cat_underline else android.R.color.transparent)
        chip.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.text_primary else R.color.text_secondary))
        chip.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Assumes two columns, matching the GridLayoutManager. With a gap of 36, column 0 gets 18 on
     * the right and column 1 gets 18 on the left, giving 36 between them. Every row after the
     * first gets 36 on top.
     */
    private class GridGap(private val gap: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A view being removed can report NO_POSITION, so it gets no offsets.
            if (position == RecyclerView.NO_POSITION) return
            val column = position % 2
            outRect.left = if (column == 0) 0 else gap / 2
            outRect.right = if (column == 0) gap / 2 else 0
            outRect.top = if (position >= 2) gap else 0
        }
    }

    /**
     * Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
     */
    override fun onDestroyView() { super.onDestroyView(); _b = null }

    companion object {
        fun newInstance() = CallShowFragment()
    }
}
